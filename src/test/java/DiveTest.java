/*
 * Drives a dive in progress through mouse events and checks the air spent, the bubble refill,
 * treasure pickup, talking to a character and the return home. The setup fills the held slots with
 * the plain treasures, starts a new game, hides every treasure on the field and moves every
 * character to y 10000, so that nothing is met unless a test places it.
 */
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import run.ItemClass;
import run.NamiItemClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DiveTest extends GameCase {

	@Before
	public void dive(){
		plainTreasures();
		panel.newGame();
		for(NamiItemClass t : panel.namiItem) t.setVisible(false);
		// Characters stay out of reach until a test moves one back, as
		// clickOnCharacterOpensItsTalk does.
		for(ItemClass c : panel.myChar) c.setY(10000);
	}

	@Test
	public void movingAndClickingCostAir(){
		int hp = panel.myHp;
		mouse(MouseEvent.MOUSE_MOVED, 300, 300);
		// A move alone costs getSansaku, which is 5 with the plain treasures held.
		assertEquals(hp - panel.getSansaku(), panel.myHp);
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		// The press adds getTansaku, which is 300 with the plain treasures, so the total drop from
		// hp is 305.
		assertEquals(hp - panel.getSansaku() - panel.getTansaku(), panel.myHp);
	}

	@Test
	public void clickAfterTheLastBubbleSlotSetsNewBubbles(){
		// Ten short of the end of awaHit, so one click runs past the last slot; every bubble from
		// 1 up to AWAHITCOUNTPLUS must then have a nonzero height.
		panel.awaHitCount = panel.awaHit.length - 10;
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		for(int i=1; i<panel.AWAHITCOUNTPLUS; i++){
			assertTrue("bubble " + i, panel.awaHit[i].getHeight() > 0);
		}
	}

	@Test
	public void treasureMetGoesIntoTheNextSlot(){
		NamiItemClass treasure = panel.namiItem[5];
		// The slot after myNamiCount, wrapping around: with three slots and a count of 2, next is
		// 0.
		int next = (panel.myNamiCount + 1) % panel.myNamiItem.length;
		// An offset of 25 to the right and down puts the treasure over the player; the game hides
		// a treasure once it is taken, which is what waitFor polls for.
		treasure.setX(panel.my.getX() + 25);
		treasure.setY(panel.my.getY() + 25);
		treasure.setVisible(true);
		waitFor("pickup", () -> !treasure.isVisible());
		assertSame(treasure, panel.myNamiItem[next]);
	}

	@Test
	public void clickOnCharacterOpensItsTalk() throws IOException{
		List<String> talk = lines("12");
		// Character 1 at the player's height with count 2 should open the talk from txt/12.dat and
		// advance its count to 3.
		panel.myChar[1].setY(panel.my.getY());
		panel.myChar[1].setCount(2);
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		// Right after the press the mode is still GAME; the talk text comes later, so it is waited
		// for.
		assertEquals(panel.GAME, panel.eveflag);
		waitFor("talk", () -> panel.keyflag && panel.strLabel[1].equals(talk.get(0)));
		assertEquals(3, panel.myChar[1].getCount());
	}

	@Test
	public void noAirLeftGoesHome(){
		// The air left equals one click's cost, so the press spends all of it.
		panel.myHp = panel.getTansaku();
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		assertEquals(panel.GAME, panel.eveflag);
		waitForMode(panel.HOME);
	}
}
