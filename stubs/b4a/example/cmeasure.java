// Stand-in for the B4A library class module b4a.example.cmeasure, written for this project.
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** One bonus measure (an activity of a person for a bonus type). */
public class cmeasure extends B4AClass.ImplB4AClass {
    public int _id;
    public int _personid;
    public int _bonusartid;
    public int _statusid;
    public int _points;
    public int _prooftype;
    public String _period = "";
    public String _group = "";
    public String _date = "";
    public String _entrydate = "";
    public String _personname = "";
    public String _name = "";
    public String _shortname = "";
    public String _status = "";
    public String _kind = "";
    public String _info = "";

    /** A bonus type that can be done: id is the bonus type. */
    public String _initialize(BA ba, int id, String group, String name, String shortName, int points, String info, int proofType) {
        this.ba = ba;
        _id = id;
        _bonusartid = id;
        _group = group;
        _name = name;
        _shortname = shortName;
        _points = points;
        _info = info;
        _prooftype = proofType;
        return "";
    }

    /** A recorded activity as listed for a period. */
    public String _initialize2(String period, int personId, int id, int bonusartId, String group, String date, String entryDate,
            String personName, String name, String shortName, int statusId, String status, String kind, int points) {
        _period = period;
        _personid = personId;
        _id = id;
        _bonusartid = bonusartId;
        _group = group;
        _date = date;
        _entrydate = entryDate;
        _personname = personName;
        _name = name;
        _shortname = shortName;
        _statusid = statusId;
        _status = status;
        _kind = kind;
        _points = points;
        return "";
    }

    /** A closed activity: id, bonus type, status and date. */
    public String _initialize3(int id, int bonusartId, int statusId, String date) {
        _id = id;
        _bonusartid = bonusartId;
        _statusid = statusId;
        _date = date;
        return "";
    }

    /** A pending entry: the person and the id it is pending for. */
    public String _initialize4(int personId, int id) {
        _personid = personId;
        _id = id;
        return "";
    }

    public int _getid() {
        return _id;
    }

    public int _getpersonid() {
        return _personid;
    }
}
