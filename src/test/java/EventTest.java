import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EventTest extends GameCase {

	@Test
	public void openingShowsItsPagesThenTheHome() throws IOException{
		List<String> opening = lines("opn");
		// A release on the title starts the opening, as StartTest checks.
		mouse(MouseEvent.MOUSE_RELEASED, 350, 300);
		waitFor("first page", () -> panel.keyflag);
		// The first line is split at 30 characters across labels 1 and 2; the second line fills
		// label 3.
		assertEquals(opening.get(0).substring(0, 30), panel.strLabel[1]);
		assertEquals(opening.get(0).substring(30), panel.strLabel[2]);
		assertEquals(opening.get(1), panel.strLabel[3]);
		click(350, 300);
		// After one click, the next page starts in label 0 with the file's fourth line.
		waitFor("second page", () -> panel.keyflag && panel.strLabel[0].equals(opening.get(3)));
		// held, not released: fast-forward goes on to home>
		mouse(MouseEvent.MOUSE_PRESSED, 350, 300);
		waitForMode(panel.HOME);
	}

	@Test
	public void lastTalkLeadsThroughTheEndingToTheTitle() throws IOException{
		List<String> ending = lines("end");
		panel.newEvent("04", "04");
		waitFor("talk", () -> panel.keyflag);
		click(350, 300);
		waitFor("ending", () -> panel.keyflag && panel.strLabel[1].equals(ending.get(0)));
		click(350, 300);
		waitForMode(panel.TITLE);
	}

	@Test
	public void missingEventEndsAtHome(){
		// An event with no file reads only the end marker, so one click reaches home.
		panel.newEvent("none");
		waitFor("end of the event", () -> panel.keyflag);
		click(350, 300);
		waitForMode(panel.HOME);
	}
}
