package com.project.healthyeats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Fetches dining-site pages and slices their HTML between marker strings.
 */
public class HTMLParser
{
	/*
	 * This method gets the complete HTML code of the any page. For example, if
	 * we put in something like "resident.html" or "W<weekly link name goes
	 * here>.html", it will get the complete HTML from that link and return it as
	 * a StringBuilder object.
	 */
	public StringBuilder getHTMLfromAnyPage(String page_url) throws Exception
	{
		/*
		 * Links starting with "W" are relative weekly links on the dining
		 * services site and need the site address in front of them.
		 */
		if (page_url.substring(0, 1).equals("W"))
		{
			page_url = "http://www.marquettediningservices.com/" + page_url;
		}
		URL top_level_page = new URL(page_url);
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		try
		{
			reader = new BufferedReader(new InputStreamReader(top_level_page.openStream(), "UTF-8"));
			// Each line is trimmed and joined with no separator, so markers must not span lines in
			// ways that depend on whitespace.
			for (String line; (line = reader.readLine()) != null;)
			{
				builder.append(line.trim());
			}
			return builder;
		} finally
		{
			// Closes the reader even when reading throws; an error while closing is ignored so it
			// cannot hide the result or the first error.
			if (reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException ignore)
				{
				}
			}
		}
	}

	/*
	 * The shortenHTML method cuts the HTML down to what we specifically want
	 * with startPhrase and endPhrase.
	 */
	public String shortenHTML(StringBuilder builder, String startPhrase, String endPhrase)
	{
		String htmlcode;
		// The start and end character will delimit the code that we want.
		int start = builder.indexOf(startPhrase);
		// A page without the start phrase is not the page expected, so nothing is cut from it.
		if (start == -1)
		{
			throw new IllegalArgumentException("The page does not hold " + startPhrase);
		}
		start += startPhrase.length();
		String secondRoundHtmlcode = builder.substring(start);
		int end = secondRoundHtmlcode.indexOf(endPhrase);
		htmlcode = secondRoundHtmlcode.substring(0, end);

		return htmlcode;
	}

	/*
	 * This method takes the HTML from the Marquette Dining Services resident
	 * page and cuts the string to the URL.
	 */
	public String get_Schroeder_URL() throws Exception
	{
		StringBuilder builder = getHTMLfromAnyPage("http://www.marquettediningservices.com/resident.html");
		String htmlcode = shortenHTML(builder, "Schroeder Hall", "<img");
		// The link starts 9 characters past "<a href=", skipping that text and its opening quote,
		// and the last 2 characters are cut off.
		int start = htmlcode.indexOf("<a href=") + 9;
		int end = htmlcode.length() - 2;
		String schroeder_link = htmlcode.substring(start, end);
		return schroeder_link;
	}

	/*
	 * This method takes the HTML from the Marquette Dining Services resident
	 * page and cuts the string to the URL.
	 */
	public String get_Straz_URL() throws Exception
	{
		// Step 1: Get the HTML from the Marquette Dining Services Resident
		// Dining
		StringBuilder builder = getHTMLfromAnyPage("http://www.marquettediningservices.com/resident.html");
		/*
		 * This will let us streamline the HTML down to just the part that tells
		 * us where we need to go.
		 */
		String htmlcode = shortenHTML(builder, "Straz Tower", "<img");
		/*
		 * This following lines will delimit the URL stored within that
		 * shortened HTML.
		 */
		int start = htmlcode.indexOf("<a href=") + 9;
		int end = htmlcode.length() - 2;
		String straz_link = htmlcode.substring(start, end);
		return straz_link;
	}

	/*
	 * This method takes the HTML from the Marquette Dining Services resident
	 * page and cuts the string to the URL.
	 */
	public String get_Cobeen_URL() throws Exception
	{
		StringBuilder builder = getHTMLfromAnyPage("http://www.marquettediningservices.com/resident.html");
		String htmlcode = shortenHTML(builder, "Cobeen Hall", "<img");
		int start = htmlcode.indexOf("<a href=") + 9;
		int end = htmlcode.length() - 2;
		String cobeen_link = htmlcode.substring(start, end);
		return cobeen_link;
	}

	/*
	 * This method takes the HTML from the Marquette Dining Services resident
	 * page and cuts the string to the URL.
	 */
	public String get_McCormick_URL() throws Exception
	{
		StringBuilder builder = getHTMLfromAnyPage("http://www.marquettediningservices.com/resident.html");
		String htmlcode = shortenHTML(builder, "McCormick Hall", "<img");
		int start = htmlcode.indexOf("<a href=") + 9;
		int end = htmlcode.length() - 2;
		String mccormick_link = htmlcode.substring(start, end);
		return mccormick_link;
	}
}
