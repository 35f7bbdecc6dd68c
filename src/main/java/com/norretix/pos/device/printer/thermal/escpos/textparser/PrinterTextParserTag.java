/*
 * Parses one trimmed tag string into a lowercase name, a map of single-quoted attributes, its
 * character length and a closing-tag flag. A string not wrapped in "<" and ">" leaves the empty
 * name, empty map and zero length set at the start.
 */
package com.norretix.pos.device.printer.thermal.escpos.textparser;

import java.util.Hashtable;

/**
 * Printer text parser tag
 *
 * Extraction des tags xml
 */
public class PrinterTextParserTag{
    private String tagName;
    private Hashtable<String, String> attributes;
    private int length;
    private boolean isCloseTag=false;

    public PrinterTextParserTag(String tag){
        // Init class
        tagName="";
        attributes=new Hashtable<String, String>();
        length = 0;

        tag = tag.trim();

        // An empty string after trimming makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        if(!(tag.substring(0, 1).equals("<") && tag.substring(tag.length() - 1).equals(">")))
            return;

        // The trimmed length of the whole tag, for example 3 for "<b>".
        length=tag.length();

        int indexOfOpen = tag.indexOf("<");
        int indexOfClose = tag.indexOf(">");
        int indexOfSpace = tag.indexOf(" ");

        // Tag name extraction
        // Obtient le nom
        if (indexOfSpace != -1 && indexOfSpace < indexOfClose) {
            // Obtient le tag
            tagName = tag.substring(indexOfOpen + 1, indexOfSpace).toLowerCase();

            // Extracting attributes
            // Obtenir les attributs
            String attributesString = tag.substring(indexOfSpace, indexOfClose).trim();
            // Example: "type='128' height='5'" stores type=128, then the remainder "height='5'"
            // stores height=5. Only single-quoted values match, and keys keep their case. A value
            // with no closing quote makes indexOf return -1, and substring then throws.
            while (attributesString.contains("='")) {
                int indexOfEgal = attributesString.indexOf("='");
                int indexOfEndAttr = attributesString.indexOf("'", indexOfEgal + 2);

                // Obtenie et ajout l'attribut et sa valeur
                String attributeKey = attributesString.substring(0, indexOfEgal);
                String attributeValue = attributesString.substring(indexOfEgal + 2, indexOfEndAttr);
                // An empty key, as in "='x'", is dropped; a repeated key replaces the earlier
                // value.
                if (!attributeKey.equals("")) {
                    attributes.put(attributeKey,attributeValue);
                }

                // Remove the extracting part
                attributesString = attributesString.substring(indexOfEndAttr + 1).trim();
            }
        } else {
            // With no space before ">", everything between the brackets is the name, so "<B>"
            // gives "b".
            tagName = tag.substring(indexOfOpen + 1, indexOfClose).toLowerCase();
        }

        // Verifie si c'est une fermeture du tag
        if (tagName.substring(0, 1).equals("/")) {
            // "</b>" becomes the name "b" with isCloseTag true. "<>" leaves an empty name, and
            // substring(0, 1) then throws.
            tagName = tagName.substring(1);
            isCloseTag = true;
        }
    }

    public String getTagName() {
        return tagName;
    }

    public Hashtable<String, String> getAttributes() {
        // Returns the live map, so changes made by callers affect this tag.
        return attributes;
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public boolean hasAttribute(String key) {
        return attributes.containsKey(key);
    }

    public int getLength() {
        return length;
    }

    public boolean isCloseTag() {
        return isCloseTag;
    }
}
