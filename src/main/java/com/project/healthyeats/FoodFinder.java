package com.project.healthyeats;

import java.util.Calendar;

/**
 * Scrapes one dining hall's menu for today and one meal, then builds a Food for each item found.
 */
public class FoodFinder
{
	/*
	 * NUMBER_OF_FOOD_CHOICES indicates the number of food choices for a particular
	 * meal at a given dining hall on a certain day of the week.
	 */
	private int NUMBER_OF_FOOD_CHOICES = 0;

	/*
	 * foodOptions is an array which stores all of the menu items for a given
	 * meal at a certain dining hall on a given day of the week.
	 */
	private String[] foodOptions = null;

	/*
	 * nutritionInfo is an array which stores the id of the nutrition
	 * information for a certain menu item. The Xth element of the foodOptions
	 * array will store the information about the menu item which is found
	 * under the id stored in the Xth element of the nutritionInfo array.
	 */
	private String[] nutritionInfo = null;

	/*
	 * foodObjects is an array where each object stores the nutritional facts
	 * about the given menu item. We are assuming that the index of a given menu
	 * item stored in the foodOptions array corresponds to the index of the
	 * Food() object associated with it.
	 */
	private Food[] foodObjects = null;

	public FoodFinder()
	{
		NUMBER_OF_FOOD_CHOICES = 0;
	}

	public Food[] getFoodObjects()
	{
		return foodObjects;
	}

	public int getNumberOfFoodChoices()
	{
		return NUMBER_OF_FOOD_CHOICES;
	}

	/**
	 * Returns "end" when the menu is loaded, or a message string when the hall is closed or
	 * unknown; callers must check the text, because no exception is raised in those cases.
	 */
	public String FindFood(String diningHall, String meal) throws Exception
	{
		String[] foodChoices = null;
		String[] nutritionFacts = null;
		int position_in_arrays = 0; // position in the arrays where we are
		// storing the data
		String today = getDayOfTheWeek();
		// The weekend check runs before any network fetch, so a closed Straz costs no request.
		if ((today.equals("sunday") || today.equals("saturday"))
				&& diningHall.equals("straz"))
		{
			return "Sorry, the Straz Tower dining hall is closed on weekends.";
		}
		/*
		 * 1.) Use the HTMLParser class to get the html information for the
		 * Previous linked page that the user-input should redirect them to
		 */
		HTMLParser parser = new HTMLParser();
		/* Make a string to hold the newly formatted URL */
		String diningHallURL;

		if (diningHall.equals("schroeder"))
		{
			diningHallURL = parser.get_Schroeder_URL();
		} else if (diningHall.equals("straz"))
		{
			diningHallURL = parser.get_Straz_URL();
		} else if (diningHall.equals("cobeen"))
		{
			diningHallURL = parser.get_Cobeen_URL();
		} else if (diningHall.equals("mccormick"))
		{
			diningHallURL = parser.get_McCormick_URL();
		} else
			return "Incorrect Dining Hall entered.";
		/* Get the proper URL to redirect to that location and meal */
		StringBuilder builder = parser.getHTMLfromAnyPage(diningHallURL);

		/*
		 * 2.) Use the HTMLParser to create a string called "htmlcode" which
		 * contains the html code between the day of the week that we want and
		 * the day after the day of the week that we want. This way, htmlcode
		 * will only contain the html for one day of the week. This eliminates
		 * redundancy in the html retrieved.
		 */
		String start = "<a name=\"";
		// The menu page marks each day with a named anchor; cutting from today's anchor to
		// tomorrow's leaves one day's HTML.
		start += today + "\"";
		String end = "<a name=\"";
		String tomorrow = getTomorrowDayOfWeek();
		end += tomorrow + "\"";
		String htmlcode = parser.shortenHTML(builder, start, end);

		int startIndex;
		int endIndex;
		/* This part of the code below handles getting the proper meal */
		if (meal.equals("breakfast"))
		{
			startIndex = htmlcode.indexOf("BREAKFAST");
			endIndex = htmlcode.indexOf("LUNCH");
			htmlcode = htmlcode.substring(startIndex, endIndex);
		} else if (meal.equals("lunch"))
		{
			startIndex = htmlcode.indexOf("LUNCH");
			endIndex = htmlcode.indexOf("DINNER");
			htmlcode = htmlcode.substring(startIndex, endIndex);
		} else if (meal.equals("dinner"))
		{
			startIndex = htmlcode.indexOf("DINNER");
			// Dinner runs to the end of the day slice, dropping its last character.
			endIndex = htmlcode.length() - 1;
			htmlcode = htmlcode.substring(startIndex, endIndex);
		}
		/* 3.) Now we have the code to search through */
		// This following array holds the food choices for that location
		// at that day of the week at that time of the day
		// (a slot for each menu item on the page, and one more that keeps the "empty" marker)
		foodChoices = new String[htmlcode.split("<td class=\"menuitem", -1).length];
		// This following array holds the pointer to nutititonal page bar code
		nutritionFacts = new String[foodChoices.length];
		// The "empty" marker tells createFoodObjects where the list ends, so unused slots must
		// hold it.
		for (int i = 0; i < foodChoices.length; i++)
		{
			foodChoices[i] = "empty";
			nutritionFacts[i] = "empty";
		}
		// The count starts again for this meal, so a meal with no items leaves none from an earlier one.
		NUMBER_OF_FOOD_CHOICES = 0;
		/* Search through the html looking for the first menu item */
		while (htmlcode.indexOf("<td class=\"menuitem") != -1)
		{
			/* Cut off the code up to the first menu item link */
			htmlcode = htmlcode.substring(htmlcode.indexOf("<td class=\"menuitem"));
			/* Put the menu item into the foodChoices array */
			startIndex = htmlcode.indexOf("pcls(this);") + 13;
			// The item name starts 13 characters after the "pcls(this);" marker and runs up to the
			// next "</span>".
			endIndex = htmlcode.indexOf("</span>");
			foodChoices[position_in_arrays] = htmlcode.substring(startIndex, endIndex);
			/*
			 * Put the id of the menu item's nutritional facts into the
			 * nutritionFacts array
			 */
			startIndex = htmlcode.indexOf("nf(") + 4;
			// The nutrition id is a fixed 16 characters, starting 4 past "nf(".
			endIndex = htmlcode.indexOf("nf(") + 20;
			nutritionFacts[position_in_arrays] = htmlcode.substring(startIndex, endIndex);
			/* Cut off the code up to the end of the menu item code */
			startIndex = htmlcode.indexOf("pcls(this);") + 14;
			// Cuts past this item's marker so the next indexOf finds the following item.
			htmlcode = htmlcode.substring(startIndex);
			// The number of food choices is the number of items found so far
			NUMBER_OF_FOOD_CHOICES = position_in_arrays + 1;
			position_in_arrays++;
		}

		foodOptions = foodChoices;
		nutritionInfo = nutritionFacts;

		// Must run after foodOptions and nutritionInfo are set, since it reads both.
		createFoodObjects(diningHallURL);

		// everything went smoothly
		return "end";
	}

	/* Creates a Food object for each menu item in the foodOptions array */
	public void createFoodObjects(String page_url) throws Exception
	{
		// Fetches the page again and reads each item's values from its JavaScript data block by
		// nutrition id.
		String data;
		String temp;
		int position_in_arrays = 0; // position in the arrays where we are
		// storing the data

		/*
		 * 1.) Use the HTMLParser class to get the html information for the
		 * Nutritional Facts of a certain menu item
		 */

		HTMLParser parser = new HTMLParser();

		StringBuilder builder = parser.getHTMLfromAnyPage(page_url);

		/*
		 * This code will cut the html code to where the nutritional information
		 * is stored in the JavaScript space.
		 */
		String start = "<!-- JAVASCRIPT DATA -->";
		String end = "</script>";

		data = parser.shortenHTML(builder, start, end);

		/* Set the size of the foodObjects array */
		foodObjects = new Food[NUMBER_OF_FOOD_CHOICES];

		/*
		 * This while loop will iterate through the menu for each menu item
		 * listed.
		 */
		String searchString;
		double[] nutrition_facts_doubles;
		int i;

		// Stops at the first "empty" slot, so the items must fill the arrays from index 0 with no
		// gaps.
		while (!foodOptions[position_in_arrays].equals("empty"))
		{
			searchString = "aData['" + nutritionInfo[position_in_arrays];
			/*
			 * We will be searching for the string above and taking the
			 * following characters as we are working with one menu item at a
			 * time
			 */
			temp = data.substring(data.indexOf(searchString), data.length() - 1);
			// The 21 values sit after a fixed 36-character prefix following the id.
			temp = temp.substring(36, temp.indexOf("')"));

			// Name of the menu item passed into the Food constructor
			String name = foodOptions[position_in_arrays];
			/* These following lines of code cut off the URL and name */
			temp = temp.substring(1, temp.length() - 1);
			temp.substring(0, temp.indexOf("'"));
			i = temp.indexOf("'") + 2;
			temp = temp.substring(i, temp.length() - 1);

			nutrition_facts_doubles = new double[21];
			temp = temp.substring(1, temp.length() - 1);
			for (i = 0; i < 21; i++)
			{
				// Each value is read up to the next quote; the next one starts 3 characters past
				// that quote.
				nutrition_facts_doubles[i] = Double.parseDouble(temp.substring(0, temp.indexOf("'")));
				temp = temp.substring(temp.indexOf("'") + 3, temp.length() - 1);
			}

			int[] nutrition_facts = new int[21];
			for (i = 0; i < 21; i++)
			{
				// Casting drops the fraction, e.g. 2.7 becomes 2.
				nutrition_facts[i] = (int) nutrition_facts_doubles[i];
			}

			this.foodObjects[position_in_arrays] = new Food(name,
					nutrition_facts[0], nutrition_facts[1], nutrition_facts[2],
					nutrition_facts[3], nutrition_facts[4], nutrition_facts[5],
					nutrition_facts[6], nutrition_facts[7], nutrition_facts[8],
					nutrition_facts[9], nutrition_facts[10],
					nutrition_facts[11], nutrition_facts[12],
					nutrition_facts[13], nutrition_facts[14],
					nutrition_facts[15], nutrition_facts[16],
					nutrition_facts[17], nutrition_facts[18],
					nutrition_facts[19], nutrition_facts[20]);
			// Increment the position_in_arrays counter by 1
			position_in_arrays++;
		}
	}

	public String getDayOfTheWeek()
	{
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// Java sets Sunday = 1 and Saturday = 7, but we want 0 - 6
		String[] days =
		{ "sunday", "monday", "tuesday", "wednesday", "thursday", "friday",
				"saturday" };
		// DAY_OF_WEEK runs 1 to 7 from Sunday, so subtracting 1 gives the array index.
		return days[day - 1];
	}

	public String getTomorrowDayOfWeek()
	{
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// Java sets Sunday = 1 and Saturday = 7, but we want 0 - 6
		String[] days =
		{ "sunday", "monday", "tuesday", "wednesday", "thursday", "friday",
				"saturday" };
		// day % 7 is already tomorrow's index; Saturday, 7, wraps around to 0, Sunday.
		return days[day % 7];
	}

	// returns 24 hour time (i.e. 14 for 2pm)
	public int getTime()
	{
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY);
	}
}
