/*
 * Turns stored settings and raw numbers into what the GPS screens show. loadViewSettings reads the
 * default SharedPreferences into a ViewSettings: crsCode is the sum of up to three stored strings,
 * and units selects the altitude unit. That crsCode is the csCode taken by
 * getCoordinateSystemName, isSurveyFootCode and isInternationalFootCode, and units is the unit
 * taken by formatAltitude, which uses metersToFeet and metersToUsSurveyFeet for its conversions.
 * getConstellation sorts a satellite number by fixed ranges, and showToast builds a custom-layout
 * toast, with showToastResource resolving a string resource first. Every method is static and no
 * state is kept between calls.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimebex.gpssatellitesviewer.R;

import java.util.Locale;

/**
 * Various static global GPS utility functions used for preference loading, display formatting,
 * coordinate system name mapping and unit conversion.
 */
public class GpsUtils {

    // convert meters to feet
    public static double metersToFeet(double meters) {
        // Divides by 0.3048, the length of one international foot in meters, so 100 m gives
        // 328.084 ft. Zero stays zero and negative input keeps its sign, so altitudes below the
        // reference stay negative.
        return meters / 0.3048;
    }

    // convert meters to US survey feet
    public static double metersToUsSurveyFeet(double meters) {
        // Divides by the length of one US survey foot in meters (1200/3937). That foot is slightly
        // longer than the international foot, so 100 m gives 328.0833 survey feet against 328.0840
        // international feet, a difference that only shows at several decimals or with large
        // values.
        return meters / 0.3048006096012192;
    }


    // Translate PRN to constellation
    public static Constellation getConstellation(int prn) {
        // The ranges are inclusive and do not overlap, so one test decides: 65 and 96 both give
        // GLONASS, 200 gives QZSS and 201 gives BEIDOU. Any value outside all four ranges falls to
        // the final else and is reported as GPS rather than rejected. That includes 1 to 64, the
        // gaps 97–192 and 236–300, anything above 330, zero and negatives.
        if (prn >= 65 && prn <= 96) {
            return Constellation.GLONASS;
        } else if (prn >= 193 && prn <= 200) {
            return Constellation.QZSS;
        } else if (prn >= 201 && prn <= 235) {
            return Constellation.BEIDOU;
        } else if (prn >= 301 && prn <= 330) {
            return Constellation.GALILEO;
        } else {
            return Constellation.GPS;
        }
    }


    // Read preferences
    public static ViewSettings loadViewSettings(Context context) {
        // A new ViewSettings is built on each call, so callers get a snapshot, and later
        // preference edits show only after this is called again.
        ViewSettings prefs = new ViewSettings();

        // All values come from the app's default shared preferences, so the key strings below must
        // match the ones the settings screen writes.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // The coordinate system code is built by adding three stored strings: the gs_setting base
        // plus the us_zone and ca_zone offsets. With nothing stored this gives 32600 + 0 + 0 =
        // 32600. A stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException, and a non-string value under these keys makes getString throw
        // ClassCastException; neither is caught here.
        prefs.crsCode = Integer.valueOf(settings.getString("gs_setting", "32600"));
        // The offsets are simply added, so with a base of 1000 and us_zone 23 the code becomes
        // 1023, and a nonzero ca_zone would be added on top as well. The sum is what
        // getCoordinateSystemName and the two foot-code checks later match against.
        prefs.crsCode += Integer.valueOf(settings.getString("us_zone", "0"));
        prefs.crsCode += Integer.valueOf(settings.getString("ca_zone", "0"));
        // units is stored as a string and parsed here. Its default 1 is the value formatAltitude
        // labels as meters, 2 selects international feet and 3 US survey feet.
        prefs.units = Integer.valueOf(settings.getString("units", "1"));
        // Sky dome zoom is kept separately for each orientation and read with getFloat, so these
        // keys must have been written as floats. Both default to 600 when unset.
        prefs.zoomPortrait = settings.getFloat("skydomezoomp", 600f);
        prefs.zoomLandscape = settings.getFloat("skydomezooml", 600f);

        return prefs;
    }


    // Get coordinate system name
    public static CharSequence getCoordinateSystemName(Context context, int csCode) {

        // Maps a numeric coordinate system code, such as the crsCode summed in loadViewSettings,
        // to a display name from string resources. The cases are not in numeric order, which does
        // not matter for a switch; a duplicate case value would not compile. getText returns the
        // resource as a CharSequence, so any styling it carries is kept.
        switch (csCode) {

            case 2205:
                return context.getText(R.string.cg2205);

            case 2206:
                return context.getText(R.string.cg2206);

            case 2953:
                return context.getText(R.string.cg2953);

            case 2954:
                return context.getText(R.string.cg2954);

            case 3003:
                return context.getText(R.string.cgMonteZ1);

            case 3004:
                return context.getText(R.string.cgMonteZ2);

            case 3114:
                return context.getText(R.string.cg3114);

            case 3115:
                return context.getText(R.string.cg3115);

            case 3116:
                return context.getText(R.string.cg3116);

            case 3117:
                return context.getText(R.string.cg3117);

            case 3118:
                return context.getText(R.string.cg3118);

            case 3153:
                return context.getText(R.string.cg3153);

            case 3154:
                return context.getText(R.string.cg3154);

            case 3402:
                return context.getText(R.string.cg3402);

            case 3403:
                return context.getText(R.string.cg3403);

            case 3779:
                return context.getText(R.string.cg3779);

            case 3780:
                return context.getText(R.string.cg3780);

            case 3781:
                return context.getText(R.string.cg3781);

            case 3942:
                return context.getText(R.string.cg3942);

            case 3943:
                return context.getText(R.string.cg3943);

            case 3944:
                return context.getText(R.string.cg3944);

            case 3945:
                return context.getText(R.string.cg3945);

            case 3946:
                return context.getText(R.string.cg3946);

            case 3947:
                return context.getText(R.string.cg3947);

            case 3948:
                return context.getText(R.string.cg3948);

            case 3949:
                return context.getText(R.string.cg3949);

            case 3950:
                return context.getText(R.string.cg3950);

            case 5456:
                return context.getText(R.string.cg5456);

            case 5457:
                return context.getText(R.string.cg5457);

            case 5634:
                return context.getText(R.string.cg5634);

            case 5635:
                return context.getText(R.string.cg5635);

            case 22391:
                return context.getText(R.string.cg22391);

            case 22392:
                return context.getText(R.string.cg22392);

            case 22991:
                return context.getText(R.string.cg22991);

            case 22992:
                return context.getText(R.string.cg22992);

            case 22993:
                return context.getText(R.string.cg22993);

            case 22994:
                return context.getText(R.string.cg22994);

            case 23029:
                return context.getText(R.string.cgED50Z29);

            case 23030:
                return context.getText(R.string.cgED50Z30);

            case 23031:
                return context.getText(R.string.cgED50Z31);

            case 23781:
                return context.getText(R.string.cg23781);

            case 23782:
                return context.getText(R.string.cg23782);

            case 24378:
                return context.getText(R.string.cg24378);

            case 24379:
                return context.getText(R.string.cg24379);

            case 24380:
                return context.getText(R.string.cg24380);

            case 24381:
                return context.getText(R.string.cg24381);

            // These four codes share one name resource. 26193 is not listed among them, so it
            // falls to the default branch.
            case 26191:
            case 26192:
            case 26194:
            case 26195:
                return context.getText(R.string.cgmerchich);

            case 26391:
                return context.getText(R.string.cg26391);

            case 26392:
                return context.getText(R.string.cg26392);

            case 26393:
                return context.getText(R.string.cg26393);

            case 26929:
                return context.getText(R.string.cg26929);

            case 26930:
                return context.getText(R.string.cg26930);

            case 26931:
                return context.getText(R.string.cg26931);

            case 26932:
                return context.getText(R.string.cg26932);

            case 26933:
                return context.getText(R.string.cg26933);

            case 26934:
                return context.getText(R.string.cg26934);

            case 26935:
                return context.getText(R.string.cg26935);

            case 26936:
                return context.getText(R.string.cg26936);

            case 26937:
                return context.getText(R.string.cg26937);

            case 26938:
                return context.getText(R.string.cg26938);

            case 26939:
                return context.getText(R.string.cg26939);

            case 26940:
                return context.getText(R.string.cg26940);

            case 26941:
                return context.getText(R.string.cg26941);

            case 26942:
                return context.getText(R.string.cg26942);

            case 26943:
                return context.getText(R.string.cg26943);

            case 26944:
                return context.getText(R.string.cg26944);

            case 26945:
                return context.getText(R.string.cg26945);

            case 26946:
                return context.getText(R.string.cg26946);

            case 26948:
                return context.getText(R.string.cg26948);

            case 26949:
                return context.getText(R.string.cg26949);

            case 26950:
                return context.getText(R.string.cg26950);

            case 26951:
                return context.getText(R.string.cg26951);

            case 26952:
                return context.getText(R.string.cg26952);

            case 26953:
                return context.getText(R.string.cg26953);

            case 26954:
                return context.getText(R.string.cg26954);

            case 26955:
                return context.getText(R.string.cg26955);

            case 26956:
                return context.getText(R.string.cg26956);

            case 26957:
                return context.getText(R.string.cg26957);

            case 26958:
                return context.getText(R.string.cg26958);

            case 26959:
                return context.getText(R.string.cg26959);

            case 26960:
                return context.getText(R.string.cg26960);

            case 26961:
                return context.getText(R.string.cg26961);

            case 26962:
                return context.getText(R.string.cg26962);

            case 26963:
                return context.getText(R.string.cg26963);

            case 26964:
                return context.getText(R.string.cg26964);

            case 26965:
                return context.getText(R.string.cg26965);

            case 26966:
                return context.getText(R.string.cg26966);

            case 26967:
                return context.getText(R.string.cg26967);

            case 26968:
                return context.getText(R.string.cg26968);

            case 26969:
                return context.getText(R.string.cg26969);

            case 26970:
                return context.getText(R.string.cg26970);

            case 26971:
                return context.getText(R.string.cg26971);

            case 26972:
                return context.getText(R.string.cg26972);

            case 26973:
                return context.getText(R.string.cg26973);

            case 26974:
                return context.getText(R.string.cg26974);

            case 26975:
                return context.getText(R.string.cg26975);

            case 26976:
                return context.getText(R.string.cg26976);

            case 26977:
                return context.getText(R.string.cg26977);

            case 26978:
                return context.getText(R.string.cg26978);

            case 26980:
                return context.getText(R.string.cg26980);

            case 26981:
                return context.getText(R.string.cg26981);

            case 26982:
                return context.getText(R.string.cg26982);

            case 26983:
                return context.getText(R.string.cg26983);

            case 26984:
                return context.getText(R.string.cg26984);

            case 26985:
                return context.getText(R.string.cg26985);

            case 26986:
                return context.getText(R.string.cg26986);

            case 26987:
                return context.getText(R.string.cg26987);

            case 26988:
                return context.getText(R.string.cg26988);

            case 26989:
                return context.getText(R.string.cg26989);

            case 26990:
                return context.getText(R.string.cg26990);

            case 26991:
                return context.getText(R.string.cg26991);

            case 26992:
                return context.getText(R.string.cg26992);

            case 26993:
                return context.getText(R.string.cg26993);

            case 26994:
                return context.getText(R.string.cg26994);

            case 26995:
                return context.getText(R.string.cg26995);

            case 26996:
                return context.getText(R.string.cg26996);

            case 26997:
                return context.getText(R.string.cg26997);

            case 26998:
                return context.getText(R.string.cg26998);

            case 31275:
                return context.getText(R.string.cgMgiBZ5);

            case 31276:
                return context.getText(R.string.cgMgiBZ6);

            case 31277:
                return context.getText(R.string.cgMgiBZ7);

            case 32107:
                return context.getText(R.string.cg32107);

            case 32108:
                return context.getText(R.string.cg32108);

            case 32109:
                return context.getText(R.string.cg32109);

            case 32110:
                return context.getText(R.string.cg32110);

            case 32111:
                return context.getText(R.string.cg32111);

            case 32112:
                return context.getText(R.string.cg32112);

            case 32113:
                return context.getText(R.string.cg32113);

            case 32114:
                return context.getText(R.string.cg32114);

            case 32115:
                return context.getText(R.string.cg32115);

            case 32116:
                return context.getText(R.string.cg32116);

            case 32117:
                return context.getText(R.string.cg32117);

            case 32118:
                return context.getText(R.string.cg32118);

            case 32119:
                return context.getText(R.string.cg32119);

            case 32120:
                return context.getText(R.string.cg32120);

            case 32121:
                return context.getText(R.string.cg32121);

            case 32122:
                return context.getText(R.string.cg32122);

            case 32123:
                return context.getText(R.string.cg32123);

            case 32124:
                return context.getText(R.string.cg32124);

            case 32125:
                return context.getText(R.string.cg32125);

            case 32126:
                return context.getText(R.string.cg32126);

            case 32127:
                return context.getText(R.string.cg32127);

            case 32128:
                return context.getText(R.string.cg32128);

            case 32129:
                return context.getText(R.string.cg32129);

            case 32130:
                return context.getText(R.string.cg32130);

            case 32133:
                return context.getText(R.string.cg32133);

            case 32134:
                return context.getText(R.string.cg32134);

            case 32135:
                return context.getText(R.string.cg32135);

            case 32136:
                return context.getText(R.string.cg32136);

            case 32137:
                return context.getText(R.string.cg32137);

            case 32138:
                return context.getText(R.string.cg32138);

            case 32139:
                return context.getText(R.string.cg32139);

            case 32140:
                return context.getText(R.string.cg32140);

            case 32141:
                return context.getText(R.string.cg32141);

            case 32142:
                return context.getText(R.string.cg32142);

            case 32143:
                return context.getText(R.string.cg32143);

            case 32144:
                return context.getText(R.string.cg32144);

            case 32145:
                return context.getText(R.string.cg32145);

            case 32146:
                return context.getText(R.string.cg32146);

            case 32147:
                return context.getText(R.string.cg32147);

            case 32148:
                return context.getText(R.string.cg32148);

            case 32149:
                return context.getText(R.string.cg32149);

            case 32150:
                return context.getText(R.string.cg32150);

            case 32151:
                return context.getText(R.string.cg32151);

            case 32152:
                return context.getText(R.string.cg32152);

            case 32153:
                return context.getText(R.string.cg32153);

            case 32154:
                return context.getText(R.string.cg32154);

            case 32155:
                return context.getText(R.string.cg32155);

            case 32156:
                return context.getText(R.string.cg32156);

            case 32157:
                return context.getText(R.string.cg32157);

            case 32158:
                return context.getText(R.string.cg32158);

            // Six- and seven-digit codes are matched exactly like the rest. Whatever the
            // preferences add up to is looked up as is, with no range check beforehand.
            case 210001:
                return context.getText(R.string.cggs87h);

            case 210002:
                return context.getText(R.string.cggs87hk);

            case 2024801:
                return context.getText(R.string.cgamg66A);

            case 2024802:
                return context.getText(R.string.cgamg66N);

            case 2024803:
                return context.getText(R.string.cgamg66V);

            case 2024804:
                return context.getText(R.string.cgamg66T);

            case 2056:
                return context.getText(R.string.cg2056);

            case 2088:
                return context.getText(R.string.cg2088);

            case 2100:
                return context.getText(R.string.cggs87);

            case 2169:
                return context.getText(R.string.cg2169);

            case 2201:
                return context.getText(R.string.cg2201);

            case 2932:
                return context.getText(R.string.cg2932);

            case 2935:
                return context.getText(R.string.cg2935);

            case 2939:
                return context.getText(R.string.cg2939);

            case 2945:
                return context.getText(R.string.cg2945);

            case 3006:
                return context.getText(R.string.cg3006);

            case 3046:
                return context.getText(R.string.cgSrbEtrs);

            case 3057:
                return context.getText(R.string.cgisn93);

            case 3059:
                return context.getText(R.string.cgLKS92TM);

            case 3088:
                return context.getText(R.string.cg3088);

            case 3106:
                return context.getText(R.string.cg3106);

            case 3162:
                return context.getText(R.string.cg3162);

            case 3346:
                return context.getText(R.string.cg3346);

            case 3348:
                return context.getText(R.string.cg3348);

            case 3350:
                return context.getText(R.string.cg3350);

            case 3581:
                return context.getText(R.string.cg3581);

            case 3763:
                return context.getText(R.string.cg3763);

            case 3765:
                return context.getText(R.string.cgCrTM);

            case 3799:
                return context.getText(R.string.cg3799);

            case 3802:
                return context.getText(R.string.cg3802);

            case 3844:
                return context.getText(R.string.cgs42);

            case 3979:
                return context.getText(R.string.cg3979);

            case 4082:
                return context.getText(R.string.cg4082);

            case 4326:
                return context.getText(R.string.cwgs84);

            case 5321:
                return context.getText(R.string.cg5321);

            case 5343:
                return context.getText(R.string.cg5343);

            case 5367:
                return context.getText(R.string.cg5367);

            case 5875:
                return context.getText(R.string.cg5875);

            case 6372:
                return context.getText(R.string.cg6372);

            case 6760:
                return context.getText(R.string.cg6760);

            case 7300:
                return context.getText(R.string.cgCGRS93);

            case 7392:
                return context.getText(R.string.cgKosova);

            case 7834:
                return context.getText(R.string.cg7834);

            case 20248:
                return context.getText(R.string.cgamg66);

            case 20348:
                return context.getText(R.string.cgamg84);

            case 22181:
                return context.getText(R.string.cg22181);

            case 22300:
                return context.getText(R.string.cg22300);

            case 22332:
                return context.getText(R.string.cg22332);

            case 22780:
                return context.getText(R.string.deir);

            case 23035:
                return context.getText(R.string.cg23035);

            case 23700:
                return context.getText(R.string.cgEOV);

            case 24383:
                return context.getText(R.string.cg24383);

            case 26331:
                return context.getText(R.string.cg26331);

            case 26891:
                return context.getText(R.string.cg26891);

            case 26898:
                return context.getText(R.string.cg26898);

            case 27700:
                return context.getText(R.string.cg27700);

            case 28348:
                return context.getText(R.string.cgmga94);

            case 28992:
                return context.getText(R.string.cg28992);

            case 29188:
                return context.getText(R.string.cg29188);

            case 29702:
                return context.getText(R.string.cg29702);

            case 29738:
                return context.getText(R.string.cg29738);

            case 30729:
                return context.getText(R.string.cg30729);

            case 31965:
                return context.getText(R.string.cg31965);

            case 32100:
                return context.getText(R.string.cg32100);

            case 32104:
                return context.getText(R.string.cg32104);

            case 32161:
                return context.getText(R.string.cg32161);

            case 32199:
                return context.getText(R.string.cg32199);

            // 32600 is what loadViewSettings yields when no preferences are stored, so this is the
            // name shown on a fresh install.
            case 32600:
                return context.getText(R.string.cgutm);

            case 39420:
                return context.getText(R.string.cg39420);

            case 230291:
                return context.getText(R.string.cgED50Z291);

            case 230301:
                return context.getText(R.string.cgED50Z301);

            case 230311:
                return context.getText(R.string.cgED50Z311);

            case 258280:
                return context.getText(R.string.cgETRS89Z2838);

            case 263311:
                return context.getText(R.string.cg263311);

            case 263911:
                return context.getText(R.string.cg263911);

            case 263921:
                return context.getText(R.string.cg263921);

            case 263931:
                return context.getText(R.string.cg263931);

            case 300301:
                return context.getText(R.string.cgMonteZ101);

            case 300401:
                return context.getText(R.string.cgMonteZ201);

            case 312770:
                return context.getText(R.string.cgSrbMgi);

            case 676001:
                return context.getText(R.string.cg676001);

            // Any code not listed returns this single name instead of failing. That includes 0,
            // negative numbers and gaps such as 26947, 26979 and 32131, so an unknown code
            // silently shows this name.
            default:
                return context.getText(R.string.cgspcs83);
        }
    }


    // Format altitude
    public static String formatAltitude(Context context, int unit, double alt, int precision, boolean addFm) {

        // Converts an altitude given in meters to the requested unit and formats it with a fixed
        // number of decimals. unit uses the ViewSettings.units values: 1 for meters, 2 for
        // international feet, 3 for US survey feet.
        double userAltitude;
        String sUnit;

        switch (unit) {
            case 1:
            // The default label shares the meters branch, so 0 or any other unknown unit still
            // produces the unchanged meter value with the meters suffix, not an exception.
            default:
                // The label is read through getString on every call, so it follows the current
                // locale's resources.
                sUnit = context.getString(R.string.monm);
                userAltitude = alt;
                break;

            case 2:
                sUnit = context.getString( R.string.monf);
                // Example: alt 100 with unit 2 and precision 1 converts to 328.0839… and is
                // formatted below as 328.1.
                userAltitude = metersToFeet(alt);
                break;

            case 3:
                sUnit = context.getString( R.string.monsf);
                // With unit 3, the same 100 m becomes 328.0833…, which at precision 1 also prints
                // 328.1, so the two foot units only differ visibly at higher precision or larger
                // altitudes.
                userAltitude = metersToUsSurveyFeet(alt);
                break;
        }


        // precision is spliced into the pattern, so 2 builds "%.2f" and 0 builds "%.0f", which
        // rounds to a whole number; precision is expected to be zero or more. Locale.US forces a
        // period as the decimal separator whatever the device locale. The unit label is appended
        // with no separator and only when addFm is true, so any spacing has to come from the label
        // text itself.
        return String.format(Locale.US, "%." + precision + "f", userAltitude) + (addFm ? sUnit : "");
    }


    // Show toast with text from a string resource
    public static void showToastResource(Context context, int icon, int text, int duration) {
        // Resolves the string resource with getString, then hands everything else to showToast,
        // including the icon rules and the duration.
        showToast(context, icon, context.getString(text), duration);
    }


    // Show toast with customized layout
    public static void showToast(Context context, int icon, String text, int duration) {

        // A null context turns the whole method into a no-op: no toast is shown and no exception
        // is thrown.
        if (context != null) {

            // inflate layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root layout_ parameters from the XML are not
            // applied. The view is attached only through setView further down.
            View layout = inflater.inflate(R.layout.custom_toast, null);

            // set icon: -1 hides it, 0 uses the default satellite icon
            switch (icon) {
                // GONE rather than INVISIBLE, so the hidden icon takes up no space in the layout.
                case -1:
                    ImageView iw = layout.findViewById(R.id.toast_imageView);
                    iw.setVisibility(View.GONE);
                    break;

                case 0:
                    ImageView iw0 = layout.findViewById(R.id.toast_imageView);
                    iw0.setImageResource(R.drawable.satellite_dark);
                    break;

                default:
                    ImageView iw1 = layout.findViewById(R.id.toast_imageView);
                    // Any other value is used directly as a drawable resource id, so callers must
                    // pass an R.drawable id here and never a count or some other number.
                    iw1.setImageResource(icon);
                    break;
            }


            // set message text
            TextView tv = layout.findViewById(R.id.text);
            // The text is shown exactly as given; nothing here trims, shortens or checks it.
            tv.setText(text);

            // create toast
            Toast toast = new Toast(context);
            toast.setView(layout);
            // duration goes straight to setDuration, so callers are expected to pass
            // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
            toast.setDuration(duration);
            // Creating and showing a Toast needs a thread with a Looper, usually the UI thread.
            // Calling showToast from a plain background thread fails when the Toast is
            // constructed.
            toast.show();
        }

    }


    // checks if CS code is US survey foot
    public static boolean isSurveyFootCode(int csCode) {

        // Reports whether csCode is one of the codes this class treats as US survey foot: six
        // single codes plus five inclusive ranges. The ranges leave out 26947, 26979, 32131 and
        // 32132, the same codes that have no case in getCoordinateSystemName. For example, 26950
        // lies inside 26948–26978 and gives true, while 26979 gives false. No code accepted here
        // is also accepted by isInternationalFootCode.
        return csCode == 2205
                ||   csCode == 3088
                ||   csCode == 32100
                ||   csCode == 32104
                ||   csCode == 32161
                ||   csCode == 32199

                || (csCode >= 26929 && csCode <= 26946)

                || (csCode >= 26948 && csCode <= 26978)

                || (csCode >= 26980 && csCode <= 26998)

                || (csCode >= 32107 && csCode <= 32130)

                || (csCode >= 32133 && csCode <= 32158);
    }


    // checks if CS code is international foot
    public static boolean isInternationalFootCode(int csCode) {

        // An exact-match list of nineteen codes with no ranges, so a new code has to be added
        // explicitly; the order of the comparisons does not change the result. Each listed code
        // also has its own case in getCoordinateSystemName. A code can be true here or in
        // isSurveyFootCode but never in both, so the two checks together sort a code into survey
        // foot, international foot, or neither.
        return csCode == 3154 || csCode == 26898 || csCode == 2945 || csCode == 26891
                || csCode == 2953 || csCode == 2954 || csCode == 3153 || csCode == 3162
                || csCode == 3348 || csCode == 3402 || csCode == 3403 || csCode == 3581
                || csCode == 3779 || csCode == 3780 || csCode == 3781 || csCode == 3802
                || csCode == 3799 || csCode == 3979 || csCode == 5321;
    }
}
