/*
 * Reads opn.dat through filereadme and compares each line with the file read directly, then checks
 * the end marker.
 */
package run;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class filereadmeTest {

	@Test
	public void readsLinesInOrderThenTheEndMarker() throws IOException{
		List<String> opening = Files.readAllLines(Paths.get("src/main/resources/txt/opn.dat"));
		filereadme fr = new filereadme("txt/", ".dat");
		String end = fr.getEnd();
		// The marker must be non-empty and hold neither > nor -; it is also what readLine returns
		// before any file is opened.
		assertFalse(end.isEmpty() || end.contains(">") || end.contains("-"));
		assertEquals(end, fr.readLine());

		fr.openFile("opn");
		for(String line : opening) assertEquals(line, fr.readLine());
		assertEquals(end, fr.readLine());
		assertEquals(end, fr.readLine());

		fr.openFile("opn");
		// Opening a missing file closes the one before it, so reading gives the marker at once.
		fr.openFile("none");
		assertEquals(end, fr.readLine());
	}
}
