/*
 * Plain data for one year's committee: a year string and eight role strings, each with a public
 * field and a matching getter and setter. Fields start as empty strings, so a getter returns ""
 * until its setter is called. Setters take any value, including null, which the adapters then pass
 * straight to setText.
 */
package fenrezo.Members;

public class Memberlist {


	/**
	 * The fields are public, so direct writes and setters change the same value.
	 */
	public String Year="";
	public String President="";
	public String Secretary="";
	public String Treaserer="";
	public String BOD="";
	public String LadiesWingBOD="";
	public String AdvicoryComitee="";
	public String ProgramComitee="";
	public String FoodComitee="";

	public String getYear() {
		return Year;
	}

	public void setYear(String year) {
		Year = year;
	}

	public String getPresident() {
		return President;
	}

	public void setPresident(String president) {
		President = president;
	}

	public String getSecretary() {
		return Secretary;
	}

	public void setSecretary(String secretary) {
		Secretary = secretary;
	}

	public String getTreaserer() {
		return Treaserer;
	}

	public void setTreaserer(String treaserer) {
		Treaserer = treaserer;
	}

	public String getBOD() {
		return BOD;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed here; the other setters
	 * avoid the clash with a lower-case parameter name.
	 */
	public void setBOD(String BOD) {
		this.BOD = BOD;
	}

	public String getLadiesWingBOD() {
		return LadiesWingBOD;
	}

	public void setLadiesWingBOD(String ladiesWingBOD) {
		LadiesWingBOD = ladiesWingBOD;
	}

	public String getAdvicoryComitee() {
		return AdvicoryComitee;
	}

	public void setAdvicoryComitee(String advicoryComitee) {
		AdvicoryComitee = advicoryComitee;
	}

	public String getProgramComitee() {
		return ProgramComitee;
	}

	public void setProgramComitee(String programComitee) {
		ProgramComitee = programComitee;
	}

	public String getFoodComitee() {
		return FoodComitee;
	}

	public void setFoodComitee(String foodComitee) {
		FoodComitee = foodComitee;
	}
}
