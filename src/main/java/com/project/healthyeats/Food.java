/*
 * Holds one menu item's name and 21 whole-number nutrition values in a fixed order. The
 * constructor sets them once, and nothing in this class changes them afterwards. Every getter,
 * both array views and the text label read the same array by index, so a value's position in the
 * constructor's parameter list decides which getter returns it.
 */
package com.project.healthyeats;

public class Food
{ 
	/**
	 * Index map: 0 is calories and 1 is calories from fat. Amount and percent pairs follow for fat
	 * (2,3), saturated fat (4,5), cholesterol (7,8), sodium (9,10), carbohydrates (11,12) and
	 * fiber (13,14). Trans fat is 6, sugar 15, protein 16, and 17 to 20 are the four percent-only
	 * values.
	 */
	private int[] nutFacts;

	/**
	 * Rebuilt on each call to getNutritionString; nothing else reads it.
	 */
	private String[] nutFactsS;

	private String name;

	public Food(String name, int cal, int fatCal, int fat, int perFat,
			int satFat, int perSatFat, int transFat, int chol, int perChol,
			int sodium, int perSod, int carbs, int perCarb, int fiber,
			int perFib, int sugar, int protein, int vitA, int vitB, int ca,
			int iron)
	{
		nutFacts=new int[21];
		this.name = name;
		nutFacts[0] = cal;
		nutFacts[1] = fatCal;
		nutFacts[2] = fat;
		nutFacts[3] = perFat;
		nutFacts[4] = satFat;
		nutFacts[5] = perSatFat;
		nutFacts[6] = transFat;
		nutFacts[7] = chol;
		nutFacts[8] = perChol;
		nutFacts[9] = sodium;
		nutFacts[10] = perSod;
		nutFacts[11] = carbs;
		nutFacts[12] = perCarb;
		nutFacts[13] = fiber;
		nutFacts[14] = perFib;
		nutFacts[15] = sugar;
		nutFacts[16] = protein;
		nutFacts[17] = vitA;
		nutFacts[18] = vitB;
		nutFacts[19] = ca;
		nutFacts[20] = iron;
	}

	/**
	 * Returns the field itself, not a copy, so a caller who writes into it changes what every
	 * getter and getStringVersion report.
	 */
	public int[] getNutrition()
	{
		return nutFacts;
	}
	public String[] getNutritionString()
	{
		// A new array is made on each call, so an array returned earlier keeps its old text.
		nutFactsS=new String[nutFacts.length];
		for(int i=0; i<nutFacts.length; i++)
		{
			nutFactsS[i]=""+nutFacts[i];
		}
		return nutFactsS;
	}
	public String getStringVersion()
	{
		// Amount and percent pairs print together; for example, fat 10 with percent 15 prints as
		// "Fat: 10g (15%)". The name comes first and each later line starts with a newline, so the
		// label has no trailing newline.
		String allOfTheInformation=name.concat("\nServing Size:       ");
		allOfTheInformation=allOfTheInformation.concat("\nCalories:           "+nutFacts[0]);
		allOfTheInformation=allOfTheInformation.concat("\nCalories from Fat:  "+nutFacts[1]);
		allOfTheInformation=allOfTheInformation.concat("\nFat:                "+nutFacts[2]+"g ("+nutFacts[3]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nSaturated Fat:      "+nutFacts[4]+"g ("+nutFacts[5]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nTrans Fat:          "+nutFacts[6]+"g");
		allOfTheInformation=allOfTheInformation.concat("\nCholesterol:        "+nutFacts[7]+"mg ("+nutFacts[8]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nSodium:             "+nutFacts[9]+"mg ("+nutFacts[10]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nCarbohydrates:      "+nutFacts[11]+"g ("+nutFacts[12]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nDietary Fiber:      "+nutFacts[13]+"g ("+nutFacts[14]+"%)");
		allOfTheInformation=allOfTheInformation.concat("\nSugars:             "+nutFacts[15]+"g");
		allOfTheInformation=allOfTheInformation.concat("\nProtein:            "+nutFacts[16]+"g");
		allOfTheInformation=allOfTheInformation.concat("\nVitamin A:          "+nutFacts[17]+"%");
		allOfTheInformation=allOfTheInformation.concat("\nVitamin B:          "+nutFacts[18]+"%");
		allOfTheInformation=allOfTheInformation.concat("\nCalcuim:            "+nutFacts[19]+"%");
		allOfTheInformation=allOfTheInformation.concat("\nIron:               "+nutFacts[20]+"%");
		return allOfTheInformation;
	}
	public String getName()
	{
		return name;
	}

	public int getCal()
	{
		return nutFacts[0];
	}

	public int getFatCal()
	{
		return nutFacts[1];
	}

	public int getFat()
	{
		return nutFacts[2];
	}

	public int getFatPer()
	{
		return nutFacts[3];
	}

	public int getSaturatedFat()
	{
		return nutFacts[4];
	}

	public int getSatFatPer()
	{
		return nutFacts[5];
	}

	public int getTransFat()
	{
		return nutFacts[6];
	}

	public int getCholesterol()
	{
		return nutFacts[7];
	}

	public int getCholPer()
	{
		return nutFacts[8];
	}

	public int getSodium()
	{
		return nutFacts[9];
	}

	public int getSodiumPer()
	{
		return nutFacts[10];
	}

	public int getCarbs()
	{
		return nutFacts[11];
	}

	public int getCarbPer()
	{
		return nutFacts[12];
	}

	public int getFiber()
	{
		return nutFacts[13];
	}

	public int getFiberPer()
	{
		return nutFacts[14];
	}

	public int getSugar()
	{
		return nutFacts[15];
	}

	public int getProtein()
	{
		return nutFacts[16];
	}

	public int getVitaminA()
	{
		return nutFacts[17];
	}

	public int getVitaminC()
	{
		return nutFacts[18];
	}

	public int getCalcium()
	{
		return nutFacts[19];
	}

	public int getIron()
	{
		return nutFacts[20];
	}
}
