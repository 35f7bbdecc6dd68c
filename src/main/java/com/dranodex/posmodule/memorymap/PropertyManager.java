/*
 * Keeps string key/value pairs in a Properties XML file inside a Setting directory. The directory
 * is on external storage when mounted and otherwise under the app's files directory. init or
 * filedelete resolves the path into m_file, which readFromFile, set and writeToFile all use, so
 * init must run first. m_context is static, so a context given to any instance applies to every
 * later one.
 */
package com.dranodex.posmodule.memorymap;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public final class PropertyManager extends Properties {
	 private PropertyManager(){}
	 
	 private PropertyManager(Context context){
		 m_context = context;
	 }
	
	 private static PropertyManager m_pmanager = null;
	 private String m_comment = null;
	 private File m_file = null;
	 private static Context m_context = null;

	 /*
	  * Create an instance
	  */
	 public static PropertyManager getInstance(){
	  // Every call builds a new instance and overwrites m_pmanager, so separate callers do not
	  // share loaded properties.
	  synchronized(PropertyManager.class){
	   m_pmanager = new PropertyManager();
	
	   return m_pmanager;
	  }
	 }

	 public static PropertyManager getInstance(Context context){
		 synchronized(PropertyManager.class){
		   m_pmanager = new PropertyManager(context);
		  
		   return m_pmanager;
		  }
		 }
	 /*
	  * Read data from a file
	  */

	 public void readFromFile(String strFile)
	   throws FileNotFoundException,
	    IOException {
	  FileInputStream fis = null;
	  fis = new FileInputStream(m_file);
	  
	  // Loads from m_file, the file chosen by the last init or filedelete.
	  loadFromXML(fis);
	  
	  fis.close();
	 }
	 
	 public String DirCheck(String strFile){
		 String strAbsRoot = null;
		 String strDir = null;
		 String strPath = null; 
		 File file = null; 
		 
		 // The file goes under external storage only when it is mounted. Otherwise the stored
		 // context is required, and null is returned without one.
		 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))   
		 { 
			 strAbsRoot = Environment.getExternalStorageDirectory().getAbsolutePath();   
			 strDir =  "/data/com.dranodex.module/Setting";   
		 }  
		 else  
		 {   
			 if(m_context == null){  
				 return null;   
			 }  
			 strAbsRoot = m_context.getFilesDir().getAbsolutePath();   
			 strDir =  "/Setting";   
		 }  
		    
		 file =  new File(strAbsRoot, strDir);  
		    
		 if (!file.exists())  
		 {  
			// Missing parent directories are created so that init's createNewFile can succeed.
			file.mkdirs();  
		 }
		  
		 strPath = strAbsRoot+strDir+File.separator+strFile;   
		 
		 return strPath;
	 }
	 
	 /*
	  * Check status
	  */

	 public int init(String strFile, String comment)
	   throws FileNotFoundException,
	    IOException {
		// Returns -15 when no path can be resolved, -14 when the file was just created and -13
		// when it exists but is empty; otherwise it returns 1. It never loads properties itself.
		m_file = null;
	   
	  m_comment = comment;
	  
	  String strPath = DirCheck(strFile);
	  
	  if(strPath == null){
		  return  -15;
	  }
	  
	  m_file = new File(strPath);

	  if(!m_file.exists()){
	   m_file.createNewFile();
	   // Writing straight after creation stores the comment and current properties, so the file is
	   // no longer empty.
	   writeToFile();

	   return -14;
	  } else if(m_file.length() < 1){
	   return -13;
	  }

	  return 1;
	 }
	 
	 public boolean filedelete(String strFile, String comment){
		 m_file = null;
		  
		 m_comment = comment;
		 
		 String strPath = DirCheck(strFile);
		 
		 if(strPath == null){
			return false; 
		 }
		 
		 m_file = new File(strPath);
		 
		 if(m_file.exists()){
			 // Returns true only when the file existed and was deleted.
			 return m_file.delete();
		 }
		 
		 return false; 
	 }

	 /*
	  * Write data into file
	  */

	 public void set(String key, String value)
	   throws FileNotFoundException,
	    IOException {
	  setProperty(key, value);
	 
	  // Each set rewrites the whole property set to m_file.
	  writeToFile();
	 }

	 /*
	  * Read value from loaded properties
	  */

	 public String get(String key){
	  String value = getProperty(key);

	  if(value == null){
	   return null;
	  }

	  return value;
	 }

	 public void writeToFile() throws FileNotFoundException, IOException {
	  FileOutputStream os = null;

	  os = new FileOutputStream(m_file);
	  
	  storeToXML(os, m_comment);
	  
	  os.close();
	 }
}
