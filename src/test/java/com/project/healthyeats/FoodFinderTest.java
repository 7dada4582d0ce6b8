/*
 * Checks FoodFinder against menu pages that DiningServicesSite serves on a loopback port and
 * reaches through the JVM proxy settings it sets. Each test calls FindFood with a hall and a meal,
 * expects "end" on success or a message otherwise, then reads the parsed Food objects. setUp
 * builds a fresh site for each test and tearDown stops it.
 */
package com.project.healthyeats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import diningservices.DiningServicesSite;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FoodFinderTest
{
	private DiningServicesSite site;
	private FoodFinder finder = new FoodFinder();

	@Before
	public void setUp() throws Exception
	{
		// Meat Loaf is listed only for tomorrow, so a finder that reads past today's part of the
		// weekly page would pick it up.
		String tomorrow = LocalDate.now().plusDays(1).getDayOfWeek().name();
		site = new DiningServicesSite(String.join("\n",
				"* | Schroeder | lunch | Turkey Wrap | 350 90 10 15 3 15 0 45 15 800 33 35 12 3 12 2.7 22 10 15 8 12",
				"* | Schroeder | dinner | Roast Chicken | 380 170 19 29 5 25 0 140 47 520 22 2 1 0 0 1 48 2 4 2 10",
				tomorrow + " | Schroeder | dinner | Meat Loaf | 380 170 19 29 5 25 0 140 47 520 22 2 1 0 0 1 48 2 4 2 10",
				"* | Straz | lunch | Pepperoni Pizza | 310 120 13 20 6 30 0 30 10 760 32 34 11 2 8 4 14 8 2 20 15"));
	}

	@After
	public void tearDown()
	{
		site.stop();
	}

	@Test
	public void findsTodaysFoodWithItsValues() throws Exception
	{
		assertEquals("end", finder.FindFood("schroeder", "lunch"));

		assertEquals(1, finder.getFoodObjects().length);
		Food food = finder.getFoodObjects()[0];
		assertEquals("Turkey Wrap", food.getName());
		// The menu gives 2.7 in the sixteenth slot, and the expected array holds 2 there.
		assertArrayEquals(new int[] { 350, 90, 10, 15, 3, 15, 0, 45, 15, 800, 33, 35, 12, 3, 12, 2, 22, 10, 15, 8, 12 },
				food.getNutrition());
	}

	@Test
	public void findsEveryItemOfALongMeal() throws Exception
	{
		StringBuilder menu = new StringBuilder();
		for (int i = 1; i <= 50; i++)
		{
			menu.append("* | Cobeen | lunch | Item " + i + " | 100 10 1 2 0 0 0 5 2 100 10 1 2 1 3 1 2 3 4 5 6\n");
		}
		// The old server is stopped before a new one takes over the proxy port, serving a 50-item
		// lunch followed by a dinner that must not be counted.
		site.stop();
		site = new DiningServicesSite(menu + "* | Cobeen | dinner | Roast Chicken | 380 170 19 29 5 25 0 140 47 520 22 2 1 0 0 1 48 2 4 2 10");

		assertEquals("end", finder.FindFood("cobeen", "lunch"));

		assertEquals(50, finder.getFoodObjects().length);
		assertEquals("Item 50", finder.getFoodObjects()[49].getName());
	}

	@Test
	public void dinnerRunsToTheEndOfToday() throws Exception
	{
		// Expecting one item checks that reading dinner ends at the next day's anchor, before
		// tomorrow's Meat Loaf.
		assertEquals("end", finder.FindFood("schroeder", "dinner"));

		assertEquals(1, finder.getFoodObjects().length);
		assertEquals("Roast Chicken", finder.getFoodObjects()[0].getName());
	}

	@Test
	public void unknownHallIsRefused() throws Exception
	{
		assertEquals("Incorrect Dining Hall entered.", finder.FindFood("union", "lunch"));
	}

	@Test
	public void strazClosesOnWeekendsOnly() throws Exception
	{
		DayOfWeek today = LocalDate.now().getDayOfWeek();
		String result = finder.FindFood("straz", "lunch");

		// The expected result depends on the day the test runs: the Straz hall is closed only on
		// Saturday and Sunday.
		if (today == DayOfWeek.SATURDAY || today == DayOfWeek.SUNDAY)
		{
			assertEquals("Sorry, the Straz Tower dining hall is closed on weekends.", result);
			assertNull(finder.getFoodObjects());
		}
		else
		{
			assertEquals("end", result);
			assertEquals("Pepperoni Pizza", finder.getFoodObjects()[0].getName());
		}
	}

	@Test
	public void timeIsTheHourOfTheDay()
	{
		int before = LocalTime.now().getHour();
		int time = finder.getTime();

		// Either hour is accepted because the clock may pass an hour boundary between the two
		// reads.
		assertTrue(time == before || time == LocalTime.now().getHour());
	}
}
