/*
 * Gives each instance its own PropertyManager and seeds new files with starting values before
 * loading them.
 */
package com.dranodex.posmodule.memorymap;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;

public class PropertyMap {
	
	 PropertyManager m_pm = null;

	public PropertyMap(){
		  m_pm = PropertyManager.getInstance();
	}
	 
	public PropertyMap(Context context){
		  m_pm = PropertyManager.getInstance(context);
	}
	
	/*
	키 파일 관리는 XML로 처리.
	=> 키파일 : smtposset.xml로 관리
	*/
	public int Init(String szFile, String szComment) throws FileNotFoundException, IOException	{ 
		int nResultValue = m_pm.init(szFile, szComment);	 

		// A -14 result means init just created the file, so defaults are written and 1 is returned
		// without reading. smtposset.xml gets blank WORKING_KEY and MASTER_KEY_IDX; any other name
		// gets 전문관리번호 000000. For 1 or -13 the file is loaded.
		if(nResultValue == -14)
		{  
			if(szFile.compareTo("smtposset.xml") == 0)
			{ 
				//키파일 최초 설정
				pmWrite("WORKING_KEY", " ");
				pmWrite("MASTER_KEY_IDX", " ");
			}
			else
			{
				//전문관리번호 초기값 기록 
				pmWrite("전문관리번호", "000000");
			}       
			
			return 1;
		}
		else if(nResultValue < 0)
		{ 
			return nResultValue; 
		} 
		
		m_pm.readFromFile(szFile);
		
		return nResultValue;
	}; 
	
	public void pmWrite(String szKey, String szValue) throws FileNotFoundException, IOException{
		m_pm.set(szKey, szValue);
		m_pm.writeToFile();
	};
	
	public String pmRead(String szKey){
		return m_pm.get(szKey);
	};
	
	public boolean pmFileDelete(String szFile, String szComment){
		return m_pm.filedelete(szFile, szComment);
	}
	

}
