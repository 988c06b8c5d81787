/*
 * Stores and loads a settings string in a file in the app's private storage; failures are printed
 * and swallowed rather than thrown.
 */
package com.brirario.bubblebreaker;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class OptionsImport
{
	
	public void WriteSettings(Context context, String data, String FilePath)
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		
		try
		{
			// MODE_PRIVATE replaces any existing content of the file rather than appending.
			fOut = context.openFileOutput(FilePath, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
			
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				
				if (osw != null)
				{
					osw.close();
				}
				if (fOut != null)
				{
					fOut.close();
				}
			} catch (IOException e)
			{
				
				e.printStackTrace();
			}
		}
		
	}
	
	public String ReadSettings(Context context, String FilePath)
	{
		FileInputStream fIn = null;
		InputStreamReader isr = null;
		
		char[] inputBuffer = new char[255];
		// Stays null, and is returned as null, if opening or reading the file throws.
		String data = null;
		
		try
		{
			fIn = context.openFileInput(FilePath);
			isr = new InputStreamReader(fIn);
			// A single read of at most 255 characters; longer files are cut off.
			isr.read(inputBuffer);
			data = new String(inputBuffer);
			
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				
				if (isr != null)
				{
					isr.close();
				}
				if (fIn != null)
				{
					fIn.close();
				}
			} catch (IOException e)
			{
				
				e.printStackTrace();
			}
		}
		return data;
	}
}
