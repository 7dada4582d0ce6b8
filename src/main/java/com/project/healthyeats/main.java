/*
 * Lets the user pick a dining hall and a meal in two radio groups and press a button. The click
 * turns the checked ids into the strings FoodFinder expects, fetches the menu into FOOD_ARRAY and
 * lists the item names. Tapping a name swaps in a one-row list holding that item's nutrition
 * label. Both list screens reuse the menu_display layout, which replaces the main layout set in
 * onCreate.
 */
package com.project.healthyeats;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

public class main extends Activity
{

	private RadioGroup DINING_HALL_GROUP, MEAL_GROUP;
	public String location, meal;
	/**
	 * Menu items in list order, or null when loading failed or FoodFinder built none; list
	 * positions index straight into it.
	 */
	public Food[] FOOD_ARRAY;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		RadioGroup locationGroup = (RadioGroup)findViewById(R.id.radioGroup1);
		RadioGroup mealGroup = (RadioGroup)findViewById(R.id.radioGroup2);
		Button theButton = (Button)findViewById(R.id.button1);
		
		theButton.setOnClickListener(iGotClicked);
		
		DINING_HALL_GROUP = locationGroup;
		MEAL_GROUP = mealGroup;
		
	}
	
	private View.OnClickListener iGotClicked = new View.OnClickListener() //when the button is clicked this is how it handles it
	{
		@Override
		public void onClick(View v)
		{
			// A group with nothing checked reports -1, which matches no case and leaves location
			// or meal as they were. A location that is still null makes FindFood throw, and the
			// catch below then shows the toast.
			getLocationAndMeal(DINING_HALL_GROUP.getCheckedRadioButtonId(), MEAL_GROUP.getCheckedRadioButtonId());
			try
			{
				getMenuBasedOnUserInput();
			}
			catch(Exception e)
			{
				// On failure the exception is printed, the user is told, and displayMenu shows an
				// empty list.
				e.printStackTrace();
				FOOD_ARRAY = null;
				Toast.makeText(main.this, "The menu could not be loaded.", Toast.LENGTH_LONG).show();
			}
			displayMenu();
		}
	};
	
	private AdapterView.OnItemClickListener itemGotClicked = new AdapterView.OnItemClickListener() //when a menu item is tapped, its nutritional facts are shown
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			// displayMenu adds names in array order, so the tapped row's position is the item's
			// index.
			displayNutritionalFacts(FOOD_ARRAY[position]);
		}
	};
	
	private void getLocationAndMeal(int locale, int mealSelect)
	{
		switch(locale)
		{
			case R.id.radio0: //locations:
				location = "cobeen";
				break;
			case R.id.radio1:
				location = "mccormick";
				break;
			case R.id.radio2:
				location = "schroeder";
				break;
			case R.id.radio3:
				location = "straz";
				break;
			default:
				break;
		}
		
		switch(mealSelect)
		{
			case R.id.radio0: //meals:
				meal = "breakfast";
				break;
			case R.id.radio1:
				meal = "lunch";
				break;
			case R.id.radio2:
				meal = "dinner";
				break;
			default:
				break;
		}
	}
	
	private void displayMenu()
	{
		this.setContentView(R.layout.menu_display);
		ListView lv = (ListView)findViewById(R.id.listView1); //list view of the menu item names
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(itemGotClicked);
		// Checked after the adapter and listener are attached, so a failed load still shows an
		// empty list screen.
		if (FOOD_ARRAY == null)
		{
			return;
		}
		for(int i = 0; i<=(FOOD_ARRAY.length-1); i++)
		{
			adapter.add(FOOD_ARRAY[i].getName());
		}
	}
	
	private void displayNutritionalFacts(Food food) //view for the nutritional facts of an item
	{
		this.setContentView(R.layout.menu_display);
		ListView lv = (ListView)findViewById(R.id.listView1);
		lv.setTextFilterEnabled(true);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item);
		lv.setAdapter(adapter);
		adapter.add(food.getStringVersion());
	}
	
	private void getMenuBasedOnUserInput() throws Exception
	{
		FoodFinder foodfinder = new FoodFinder();
		// The returned message is not read. When Straz is closed or the hall is unknown, FindFood
		// returns early, getFoodObjects stays null and the list comes up empty.
		foodfinder.FindFood(location, meal);
		FOOD_ARRAY = foodfinder.getFoodObjects();
	}
	
	
}
