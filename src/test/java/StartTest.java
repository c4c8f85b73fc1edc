/*
 * Checks the start state: title mode with font, graphics and thread ready, and that a mouse
 * release on the title switches to EVENT mode.
 */
import java.awt.event.MouseEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameCase {

	@Test
	public void titleScreenOpensTheOpeningOnClick(){
		assertEquals(panel.TITLE, panel.eveflag);
		assertNotNull(panel.stageFont);
		assertNotNull(panel.cg);
		assertTrue(panel.tr.isAlive());
		mouse(MouseEvent.MOUSE_RELEASED, 350, 300);
		assertEquals(panel.EVENT, panel.eveflag);
	}
}
