/*
 * Stand-in for the dining services web site, which can't be reached here. It serves resident.html
 * and each hall's weekly menu page on a free loopback port, built from menu data, and points the
 * JVM's proxy settings at itself so that the app's requests for the site reach it unchanged.
 * Menu data: an item a line, "day | hall | meal | name | its 21 values in Food's slot order",
 * with day "*" for every day; blank lines and lines starting with "#" are skipped.
 */
package diningservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DiningServicesSite
{
	private static final String[] HALLS = { "Cobeen Hall", "McCormick Hall", "Schroeder Hall", "Straz Tower" };
	private static final String[] DAYS = { "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday" };
	private static final String[] MEALS = { "breakfast", "lunch", "dinner" };

	private final List<String[]> items = new ArrayList<String[]>();
	private final HttpServer server;

	public DiningServicesSite(String menu) throws IOException
	{
		for (String line : menu.split("\n"))
		{
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#"))
			{
				items.add(line.split("\\s*\\|\\s*"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop()
	{
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String page = path.equals("/resident.html") ? residentPage() : weeklyPage(path);
		if (page == null)
		{
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	/* Each hall's name, then the link to its weekly page, then an image. */
	private String residentPage()
	{
		StringBuilder page = new StringBuilder("<html><body><table>\n");
		for (String hall : HALLS)
		{
			page.append("<tr><td>").append(hall).append("</td><td><a href=\"W").append(shortName(hall))
					.append(".html\"><img src=\"menu.gif\"></a></td></tr>\n");
		}
		return page.append("</table></body></html>\n").toString();
	}

	/* A hall's week: an anchor a day, the meals' headings and items, then the items' data. */
	private String weeklyPage(String path)
	{
		for (String hall : HALLS)
		{
			String name = shortName(hall);
			if (!path.equals("/W" + name + ".html"))
			{
				continue;
			}
			StringBuilder page = new StringBuilder("<html><body>\n");
			for (String day : DAYS)
			{
				page.append("<a name=\"").append(day).append("\"></a>\n<table>\n");
				for (String meal : MEALS)
				{
					page.append("<tr><th>").append(meal.toUpperCase()).append("</th></tr>\n");
					for (int i = 0; i < items.size(); i++)
					{
						String[] item = items.get(i);
						if (item[1].equalsIgnoreCase(name) && item[2].equalsIgnoreCase(meal)
								&& (item[0].equals("*") || item[0].equalsIgnoreCase(day)))
						{
							page.append("<tr><td class=\"menuitem\"><span class=\"ul\" onclick=\"nf('").append(id(i))
									.append("');pcls(this);\">").append(item[3]).append("</span></td></tr>\n");
						}
					}
				}
				page.append("</table>\n");
			}
			// One more anchor ends Saturday's part of the page.
			page.append("<a name=\"sunday\"></a>\n<script type=\"text/javascript\">\n<!-- JAVASCRIPT DATA -->\n");
			for (int i = 0; i < items.size(); i++)
			{
				String[] item = items.get(i);
				if (item[1].equalsIgnoreCase(name))
				{
					page.append("aData['").append(id(i)).append("']=new Array('").append(item[3]).append("','")
							.append(String.join("','", item[4].split("\\s+")))
							.append("','1 serving','Ingredients are posted at the station.');\n");
				}
			}
			return page.append("</script>\n</body></html>\n").toString();
		}
		return null;
	}

	private static String shortName(String hall)
	{
		return hall.substring(0, hall.indexOf(' '));
	}

	/* An item's 16-character nutrition id: its line's place in the menu data. */
	private static String id(int item)
	{
		return String.format("%016d", item);
	}
}
