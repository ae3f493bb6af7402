/*
 * Plain holder pairing a term label, empty by default, with that term's Memberlist records; the
 * list stays null until setMemberlists is called.
 */
package fenrezo.Members;

import java.util.List;

public class Year {
    public String Year="";
    public List<Memberlist> memberlists = null;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public List<Memberlist> getMemberlists() {
        return memberlists;
    }

    public void setMemberlists(List<Memberlist> memberlists) {
        this.memberlists = memberlists;
    }
}
