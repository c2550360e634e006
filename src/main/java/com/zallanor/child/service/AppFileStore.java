package com.zallanor.child.service;

import android.content.Context;
import android.util.Log;

import com.zallanor.child.ProgrammerError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFileStore {
	
	/**
	 * Failures that reach the catch are logged and the empty default object is kept. Callers get
	 * an empty JSONObject rather than null.
	 */
	public JSONObject requestContentsFromFile(Context ctx, String fileName) {
		//Default JSON item
		JSONObject jsonObj = new JSONObject();
		
		//Otherwise ask it for the raw contents
		try {
			//Get the raw contents
			String fileJSONContents = loadJSONFromAsset(ctx, fileName);
			//Try to make it a JSON Object
			try {
				jsonObj = new JSONObject(fileJSONContents);
			} catch (JSONException e) {
				//Throw a Programmer Error
				throw new ProgrammerError("You got malformed data from the file '" + fileName + "'", e);
			}
			
		} catch (Exception e) {
			Log.e("NICMA_FILE_ERROR", "There was a problem loading the file '" + fileName + "'");
			e.printStackTrace();
		}
		
		//Return the parsed contents
		return jsonObj;
	}
	
	
	//Loads the JSON from the Assets Folder
    public String loadJSONFromAsset(Context ctx, String fileName) throws Exception {
        String json = null;
        try {
            // ".json" is appended here, so fileName is given without its extension.
            InputStream is = ctx.getAssets().open(fileName + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");    
            
        } catch (IOException ex) {
        	// A missing asset becomes a ProgrammerError. Any other IOException is rethrown
        	// unchanged.
        	if(ex instanceof FileNotFoundException) {
        		throw new ProgrammerError("Error Loading JSON file from Assets folder", ex);
        	} else {
        		throw ex;
        	}
        }
        return json;
    }
}
