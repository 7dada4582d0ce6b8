package com.project.healthyeats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import diningservices.DiningServicesSite;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: serves the dining site's stand-in from a menu file, opens the
 * launcher activity as Android does, taps the hall and the meal named, presses the button and
 * prints the list that the screen shows, an item a line, and any message shown; with an item's place,
 * it taps that item and prints the nutrition facts shown.
 * mvn -q test -Dtest=StartApp -Dhall=Schroeder -Dmeal=Lunch [-Dmenu=stubs/menu.txt] [-Ditem=2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		// A relative menu path is resolved against the working directory.
		DiningServicesSite site = new DiningServicesSite(Files.readString(Paths.get(System.getProperty("menu", "stubs/menu.txt"))));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// A missing property gives "", which taps no button. The pick is then left empty.
		tap((RadioGroup) activity.findViewById(R.id.radioGroup1), System.getProperty("hall", ""));
		tap((RadioGroup) activity.findViewById(R.id.radioGroup2), System.getProperty("meal", ""));
		activity.findViewById(R.id.button1).performClick();
		print((ListView) activity.findViewById(R.id.listView1));
		// This stays null when no toast was shown during the run.
		if (ShadowToast.getTextOfLatestToast() != null)
		{
			System.out.println(ShadowToast.getTextOfLatestToast());
		}
		if (System.getProperty("item") != null)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// -Ditem counts from 1, while list positions count from 0, so -Ditem=2 taps position
			// 1. A value that is not a number throws.
			shadowOf((ListView) activity.findViewById(R.id.listView1)).performItemClick(Integer.parseInt(System.getProperty("item")) - 1);
			System.out.println();
			print((ListView) activity.findViewById(R.id.listView1));
		}
		site.stop();
	}

	/* Taps the button of the group whose label starts with the name given, as a user would. */
	private static void tap(RadioGroup group, String name)
	{
		for (int i = 0; i < group.getChildCount(); i++)
		{
			RadioButton button = (RadioButton) group.getChildAt(i);
			// Without the empty check, "" would match every label. In a group, the last button
			// clicked is the one left checked.
			if (!name.isEmpty() && button.getText().toString().toLowerCase().startsWith(name.toLowerCase()))
			{
				button.performClick();
			}
		}
	}

	private static void print(ListView list)
	{
		for (int i = 0; i < list.getCount(); i++)
		{
			System.out.println(list.getItemAtPosition(i));
		}
	}
}
