package run;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class filereadmeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsLinesInOrderThenTheEndMarker() throws IOException{
		File dir = folder.newFolder("txt");
		Files.write(new File(dir, "a.dat").toPath(), "一行目\n\nhome>\n".getBytes(StandardCharsets.UTF_8));
		filereadme fr = new filereadme(dir.getPath() + "/", ".dat");
		String end = fr.getEnd();
		assertFalse(end.isEmpty() || end.contains(">") || end.contains("-"));
		assertEquals(end, fr.readLine());

		fr.openFile("a");
		assertEquals("一行目", fr.readLine());
		assertEquals("", fr.readLine());
		assertEquals("home>", fr.readLine());
		assertEquals(end, fr.readLine());
		assertEquals(end, fr.readLine());

		fr.openFile("a");
		fr.openFile("none");
		assertEquals(end, fr.readLine());
	}
}
