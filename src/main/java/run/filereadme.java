package run;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class filereadme {

	String dir;
	String exp;
	BufferedReader reader;

	/**
	 * dir and exp are put before and after each name: "txt/", ".dat" opens "txt/opn.dat".
	 */
	public filereadme(String dir,String exp){
		this.dir = dir;
		this.exp = exp;
	}

	/**
	 * Opens dir + name + exp from the class path as UTF-8 text, closing the file still open. A
	 * file that can't be opened reads as empty.
	 */
	public void openFile(String name){
		close();
		try{
			InputStream in = getClass().getClassLoader().getResourceAsStream(dir + name + exp);
			if(in == null) throw new FileNotFoundException(dir + name + exp);
			reader = new BufferedReader(new InputStreamReader(in,"UTF-8"));
		}catch(final IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * The next line without its line break; getEnd() at the end of the file or with nothing open.
	 */
	public String readLine(){
		if(reader == null) return getEnd();
		try{
			String line = reader.readLine();
			if(line != null) return line;
		}catch(final IOException e){
			e.printStackTrace();
		}
		close();
		return getEnd();
	}

	/**
	 * runEvent takes a line holding ">" or "-" as a command and an empty one as a page break, so
	 * the marker holds neither and is not empty.
	 */
	public String getEnd(){
		return "[EOF]";
	}

	private void close(){
		try{
			if(reader != null) reader.close();
		}catch(final IOException e){
			e.printStackTrace();
		}
		reader = null;
	}
}
