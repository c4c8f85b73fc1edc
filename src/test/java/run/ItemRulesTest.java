/*
 * Checks the item classes without a window: ItemClass overlap and count wrapping, and how
 * MyItemClass clamps to the bounds set by setMove.
 */
package run;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ItemRulesTest {

	@Test
	public void checkMissesOnTouchingEdges(){
		ItemClass item = new ItemClass();
		item.setWidth(10);
		item.setHeight(10);
		// Overlapping at 9,9 hits, while touching at x 10 or ending at y 0 misses.
		assertTrue(item.Check(9, 9, 10, 10));
		assertFalse(item.Check(10, 0, 10, 10));
		assertFalse(item.Check(0, -10, 10, 10));
	}

	@Test
	public void countWrapsAtCountMax(){
		ItemClass item = new ItemClass();
		item.setCountMax(5);
		item.setCount(3);
		item.plusCount();
		assertEquals(4, item.getCount());
		item.plusCount();
		// Count 4 plus one reaches countMax 5 and wraps to 0.
		assertEquals(0, item.getCount());
	}

	@Test
	public void myItemIsClampedToItsBounds(){
		MyItemClass my = new MyItemClass();
		my.setMove(0, 0, 100, 50);
		// setX and the plus methods return the clamped value: -5 gives 0 and 150 gives 100.
		assertEquals(0, my.setX(-5));
		assertEquals(100, my.plusX(150));
		assertEquals(50, my.plusY(80));
		assertEquals(0, my.setY(-1));
	}
}
