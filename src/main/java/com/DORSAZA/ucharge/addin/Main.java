/*
 * Prints a fixed label to standard output with no trailing newline.
 */
package com.DORSAZA.ucharge.addin;

public class  Main {

    public static void main(String []args){
        System.out.print("ucharge addin");
    }



}
