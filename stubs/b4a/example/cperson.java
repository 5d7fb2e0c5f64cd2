// Stand-in for the B4A library class module b4a.example.cperson, written for this project.
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.collections.List;

/** A person of the account with their open and closed measures. */
public class cperson extends B4AClass.ImplB4AClass {
    public int _id;
    public int _mainid;
    public String _kvnr = "";
    public int _famiartid;
    public String _famiart = "";
    public String _firstname = "";
    public String _lastname = "";
    public int _genderid;
    public int _age;
    public int _ageinmonths;
    public List _openmeasures = new List();
    public List _closedmeasures = new List();

    public String _initialize2(int id, int mainId, String kvnr, int famiArtId, String famiArt, String firstName, String lastName,
            int genderId, int age, int ageInMonths) {
        _id = id;
        _mainid = mainId;
        _kvnr = kvnr;
        _famiartid = famiArtId;
        _famiart = famiArt;
        _firstname = firstName;
        _lastname = lastName;
        _genderid = genderId;
        _age = age;
        _ageinmonths = ageInMonths;
        return "";
    }

    public int _getid() {
        return _id;
    }

    public int _getage() {
        return _age;
    }

    public int _getgenderid() {
        return _genderid;
    }

    /** (sic: the module's spelling) */
    public String _getfristname() {
        return _firstname;
    }

    public String _getlastname() {
        return _lastname;
    }

    public String _setopenmeasures(List measures) {
        _openmeasures = measures;
        return "";
    }

    public String _setclosedmeasures(List measures) {
        _closedmeasures = measures;
        return "";
    }
}
