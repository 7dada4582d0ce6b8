/*
 * Drives the main activity under Robolectric as a user would: it taps a hall and a meal radio
 * button, presses the button and reads back what the list view shows. Menu pages come from a
 * DiningServicesSite that is started before the activity is built and stopped after each test.
 */
package com.project.healthyeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import diningservices.DiningServicesSite;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * Shared nutrition values for the items whose facts are not inspected.
	 */
	private static final String VALUES = "350 90 10 15 3 15 0 45 15 800 33 35 12 3 12 4 22 10 15 8 12";

	private DiningServicesSite site;
	private main activity;

	@Before
	public void setUp() throws Exception
	{
		String today = LocalDate.now().getDayOfWeek().name();
		String tomorrow = LocalDate.now().plusDays(1).getDayOfWeek().name();
		// Today's Vegetable Soup and tomorrow's Fish Sandwich test the day filter, while the
		// breakfast, dinner and Cobeen lines test that only the picked hall and meal are listed.
		site = new DiningServicesSite(String.join("\n",
				"* | Schroeder | lunch | Turkey Wrap | " + VALUES,
				today + " | Schroeder | lunch | Vegetable Soup | 120 70 8 12 0.5 3 0 0 0 640 27 20 7 4 16 6 4 70 25 4 8",
				tomorrow + " | Schroeder | lunch | Fish Sandwich | " + VALUES,
				"* | Schroeder | breakfast | French Toast | " + VALUES,
				"* | Schroeder | dinner | Roast Chicken | " + VALUES,
				"* | Cobeen | lunch | Grilled Cheese | " + VALUES));
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	@After
	public void tearDown()
	{
		site.stop();
	}

	@Test
	public void listsTodaysItemsOfThePickedHallAndMeal()
	{
		showSchroederLunch();

		assertEquals(Arrays.asList("Turkey Wrap", "Vegetable Soup"), shown());
	}

	@Test
	public void tappedItemShowsItsNutritionFacts()
	{
		showSchroederLunch();
		// Pending main-thread work is run first so the list is settled before the click.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) activity.findViewById(R.id.listView1)).performItemClick(1);

		List<Object> facts = shown();
		assertEquals(1, facts.size());
		assertTrue(facts.get(0).toString().startsWith("Vegetable Soup\n"));
		// Vegetable Soup's third and fourth values, 8 and 12, appear as the fat grams and their
		// percent.
		assertTrue(facts.get(0).toString().contains("\nFat:                8g (12%)\n"));
	}

	@Test
	public void menuThatCannotBeLoadedIsToldAndListsNothing()
	{
		// Stopping the server before the press makes the menu request fail.
		site.stop();
		showSchroederLunch();

		assertEquals("The menu could not be loaded.", ShadowToast.getTextOfLatestToast());
		assertEquals(new ArrayList<Object>(), shown());
	}

	@Test
	public void nothingPickedListsNothing()
	{
		activity.findViewById(R.id.button1).performClick();

		assertEquals(new ArrayList<Object>(), shown());
	}

	/**
	 * Picks the radio buttons that these tests treat as Schroeder and lunch, then presses the
	 * button.
	 */
	private void showSchroederLunch()
	{
		((RadioGroup) activity.findViewById(R.id.radioGroup1)).findViewById(R.id.radio2).performClick();
		((RadioGroup) activity.findViewById(R.id.radioGroup2)).findViewById(R.id.radio1).performClick();
		activity.findViewById(R.id.button1).performClick();
	}

	/**
	 * Copies the list view's items in order so tests can compare them as a list.
	 */
	private List<Object> shown()
	{
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++)
		{
			items.add(list.getItemAtPosition(i));
		}
		return items;
	}
}
