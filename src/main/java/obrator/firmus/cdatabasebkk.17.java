package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Read-only lookups on the bonus tables through database.sqlCipher. Every method catches its own
 * exceptions, logs them in red and returns an empty list, an empty map, "" or 0 instead of
 * throwing, so callers cannot tell a failed query from one that found nothing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public List getBonusPayoutCalculationList(int userId)
			throws Exception {
		List list1 = new List();
		list1.Initialize();


		try {
			SQL.CursorWrapper cursor1 = new SQL.CursorWrapper();
			// The period filter applies only when both settings are true and a period is selected
			// (periodId > 0). In every other case the user's rows from all periods are returned.
			if ((BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInBonusMain"))) && (BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInAuszhalung")))) {
				if ((bonusmaintui.periodId > 0)) {
					String bindArgs12[] = new String[]{ BA.NumberToString(userId), BA.NumberToString(bonusmaintui.periodId)};
					cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=? AND ZeitraumID=?" , bindArgs12));
				} else {
					String bindArgs11[] = new String[]{ BA.NumberToString(userId)};
					cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=?" , bindArgs11));
				}
			} else {
				String bindArgs10[] = new String[]{ BA.NumberToString(userId)};
				cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=?" , bindArgs10));
			}

			int step5 = 1;
			// With an empty cursor, limit is -1, so the loop never runs and an empty list is
			// returned. The step is always 1, so only the ascending half of the loop condition is
			// ever used.
			int limit5 = (int)(cursor1.getRowCount() - 1);
			int i5 = (int)(0);
			for (int step6 = step5;
			step6											 > 0 && i5 <= limit5 || step6											 < 0 && i5 >= limit5;
			i5 = i5 + step6											) {
				cursor1.setPosition(i5);
				Map map = new Map();
				map.Initialize();
				map.Put("ID", cursor1.GetInt("ID"));
				map.Put("ModulID", cursor1.GetInt("ModulID"));
				map.Put("ZeitraumID", cursor1.GetInt("ZeitraumID"));
				map.Put("BonusgruppeID", cursor1.GetString("BonusgruppeID"));
				map.Put("BenutzerID", cursor1.GetInt("BenutzerID"));
				map.Put("Betrag", cursor1.GetDouble("Betrag"));
				map.Put("Name", cursor1.GetString("Name"));
				map.Put("Titel", cursor1.GetString("Titel"));
				map.Put("Minbetrag", cursor1.GetDouble("Minbetrag"));
				map.Put("Maxbetrag", cursor1.GetDouble("Maxbetrag"));
				map.Put("Erlaubtzeit", cursor1.GetInt("Erlaubtzeit"));
				map.Put("Erreicht", cursor1.GetInt("Erreicht"));
				list1.Add(map.getObject());
			}
			cursor1.Close();


		} catch (Exception e) {
			// This must run before the log line, because the message is read back through
			// LastException. If a row fails partway through, the rows added so far are still
			// returned.
			ba.setLastException(e);
			Common.LogImpl("452625443" , "Datenbank GetBonusPayoutCalculationList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list1;
	}
	public List getBonusPeriodList(int bonusArtId,
                                   int userId) throws Exception {
		List list1 = new List();
		list1.Initialize();

		try {
			SQL.CursorWrapper cursor = new SQL.CursorWrapper();
			String bindArgs13[] = new String[]{ BA.NumberToString(bonusArtId), BA.NumberToString(userId)};
			// Periods are returned newest first by GueltigVon, one entry per matching availability
			// row.
			cursor = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT p.ID, p.zeitraum" +
				" FROM tbl_BonusPeriod p, tbl_Bonusverfuegbarkeit f" +
				" WHERE f.zeitraumid=p.ID AND bonusartid=? AND benutzerid=?" +
				" ORDER BY p.GueltigVon DESC" , bindArgs13));

			if (cursor.getRowCount() > 0) {
				int step9 = 1;
				int limit9 = (int)(cursor.getRowCount() - 1);
				int i9 =	 0;
				for (int step10 = step9;
				step10											 > 0 && i9 <= limit9 || step10											 < 0 && i9 >= limit9;
				i9 = i9 + step10											) {
					cursor.setPosition(i9);
					Map map = new Map();
					map.Initialize();
					map.Put("ID", cursor.GetInt("ID"));
					map.Put("zeitraum", cursor.GetString("zeitraum"));
					list1.Add(map.getObject());
				}
			}
			cursor.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450069542" , "GetBonusPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list1;
	}
	public String getBonusPeriodField(int periodId,
                                      String fieldName) throws Exception {

		try {
				String str = database.sqlCipher.ExecQuerySingleResult2("SELECT " + fieldName + " FROM tbl_BonusPeriod WHERE ID=?", new String[]{ BA.NumberToString(periodId)});
			// A missing row or a NULL column falls through to the empty string below.
			if (str != null) {
				return str;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450003974" , "Datenbank GetBonusPeriodField Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return "";
	}
	public int getBonusProofId(int bonusArtId) throws Exception {

		try {
				String proofid = database.sqlCipher.ExecQuerySingleResult2("SELECT BonusNachweisArtID FROM tbl_Bonusart WHERE ID=?", new String[]{ BA.NumberToString(bonusArtId)});
			// The IsNumber check keeps parseDouble from throwing on text. Truncating the parsed
			// double turns "3.0" into 3 and "3.7" into 3. A missing row, a NULL or a non-numeric
			// value all give 0.
			if (proofid != null && Common.IsNumber(proofid)) {
				return (int)Double.parseDouble(proofid);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452363270" , "Datenbank GetBonusProofId Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return 0;
	}
	public List getBonusProofList(int bonusActivityId) throws Exception {
		List list2 = new List();
		list2.Initialize();

		try {
			SQL.CursorWrapper cursor16 = new SQL.CursorWrapper();
			String bindArgs15[] = new String[]{ BA.NumberToString(bonusActivityId)};
			cursor16 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_bonusaktivitaet_daten WHERE BonusaktivitaetID=?" , bindArgs15));

			if (cursor16.getRowCount() > 0) {
				int step3 = 1;
				int limit3 = (int)(cursor16.getRowCount() - 1);
				int i3 = (int)(0);
				for (int step4 = step3;
				step4											 > 0 && i3 <= limit3 || step4											 < 0 && i3 >= limit3;
				i3 = i3 + step4											) {
					Common.LogImpl("458851335" , "proof i: " + BA.NumberToString(i3), 0);
					cursor16.setPosition(i3);
					Map data = new Map();
					data.Initialize();

					// For proof type 2, Nachweis holds the code itself, and the entry carries no
					// seitennummer, name or bemerkung. Every other type is read from a file and
					// decoded through cencode.buildProof.
					if (cursor16.GetInt("BonusNachweisArtID") == 2) {
						Map codeData = new Map();
						codeData.Initialize();
						codeData.Put("code", cursor16.GetString("Nachweis"));
						data.Put("nachweis", codeData.getObject());
					} else {
						data.Put("seitennummer", cursor16.GetInt("SeitenNummer"));
						// the proof content is stored as a file in the internal directory
						String content = File.ReadString(File.getDirInternal() , cursor16.GetString("Nachweis"));
						data.Put("nachweis", cencode.buildProof(getActivityBA() , content , cursor16.GetString("Name"), cursor16.GetString("Mime"), cursor16.GetInt("Verschluesselung"), cursor16.GetString("Key"), "").getObject());
						data.Put("name", cursor16.GetString("Name"));
						data.Put("bemerkung", cursor16.GetString("Bemerkung"));

					}
					data.Put("bonusnachweisartid", cursor16.GetInt("BonusNachweisArtID"));
					list2.Add(data.getObject());
				}
			}
			cursor16.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("458851359" , "Datenbank getBonusProofList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list2;
	}
	public Map getBonusGroupActivities(int bonusActivitieId) throws Exception {
		Map data = new Map();
		data.Initialize();

		try {
			SQL.CursorWrapper cursor16 = new SQL.CursorWrapper();
			String bindArgs17[] = new String[]{ BA.NumberToString(bonusActivitieId)};
			cursor16 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_Bonusart WHERE ID=?" , bindArgs17));

			// The map is filled only when exactly one row matches. No match and several matches
			// both leave it empty.
			if (cursor16.getRowCount() == 1) {
				cursor16.setPosition(0);
				data.Put("ID", cursor16.GetInt("ID"));
				// BonusGruppeID is read as a string, unlike the other IDs, so consumers get text
				// here.
				data.Put("BonusGruppeID", cursor16.GetString("BonusGruppeID"));
				data.Put("BonusName", cursor16.GetString("BonusName"));
				data.Put("BonusNameKurz", cursor16.GetString("BonusNameKurz"));
				data.Put("BonusNachweisArtID", cursor16.GetInt("BonusNachweisArtID"));
				data.Put("Punktzahl", cursor16.GetInt("Punktzahl"));
				data.Put("Infotext", cursor16.GetString("Infotext"));
				data.Put("MinAlter", cursor16.GetInt("MinAlter"));
				data.Put("MaxAlter", cursor16.GetInt("MaxAlter"));
				data.Put("nurGeschlecht", cursor16.GetInt("nurGeschlecht"));
				data.Put("GueltigVon", cursor16.GetString("GueltigVon"));
				data.Put("GueltigBis", cursor16.GetString("GueltigBis"));
			}
			cursor16.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452166683" , "Datenbank GetBonusGroupActivities Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return data;
	}
	public String getBonusTypeField(int BonusTypeId,
                                    String Fieldname) throws Exception {
		try {
				// A missing row or a NULL column falls through to the empty string below.
				String str = database.sqlCipher.ExecQuerySingleResult2("SELECT " + Fieldname + " FROM tbl_Bonusart WHERE ID=?", new String[]{ BA.NumberToString(BonusTypeId)});
			if (str != null) {
				return str;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452297734" , "Datenbank GetBonusTypeField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return "";
	}
}
