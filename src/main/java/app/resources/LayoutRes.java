/*
 * Holds int values in public static fields for other code to read by name. The first 54 fields are
 * literals and the next 34 copy layout entries from the imported R class, with no link between the
 * two groups. No field is final, so an assignment anywhere replaces the value that every later
 * reader sees.
 */
package app.resources;

import resources.R;

/**
 * Abstract with only static members, so it is used through the class name and is never
 * instantiated directly.
 */
public abstract class LayoutRes {

    /**
     * The literals from layoutUpperA to layoutUpperI step by one, from 2131492935 to 2131492943;
     * none is computed, so each one has to be edited by hand.
     */
    public static int layoutUpperA = 2131492935;
    public static int layoutUpperB = 2131492936;
    public static int layoutUpperC = 2131492937;
    public static int layoutUpperD = 2131492938;
    public static int layoutUpperE = 2131492939;
    public static int layoutUpperF = 2131492940;
    public static int layoutUpperG = 2131492941;
    public static int layoutUpperH = 2131492942;
    public static int layoutUpperI = 2131492943;
    /**
     * The run skips two values here: layoutUpperI is 2131492943 and layoutUpperJ is 2131492946, so
     * adding one to a neighbour does not give this field's value.
     */
    public static int layoutUpperJ = 2131492946;
    public static int layoutUpperK = 2131492947;
    public static int layoutUpperL = 2131492948;
    public static int layoutUpperM = 2131492949;
    public static int layoutUpperN = 2131492950;
    public static int layoutUpperO = 2131492951;
    public static int layoutUpperP = 2131492952;
    public static int layoutUpperQ = 2131492953;
    public static int layoutUpperR = 2131492954;
    public static int layoutUpperS = 2131492955;
    public static int layoutUpperT = 2131492956;
    /**
     * Another jump, from 2131492956 for layoutUpperT to 2131493025, with a second gap before
     * layoutUpperV at 2131493030.
     */
    public static int layoutUpperU = 2131493025;
    public static int layoutUpperV = 2131493030;
    public static int layoutUpperW = 2131493031;
    public static int layoutUpperX = 2131493032;
    public static int layoutUpperY = 2131493033;
    public static int layoutUpperZ = 2131493034;
    /**
     * Declaration order does not follow value order: the lower-case run starts at 2131492892,
     * below every upper-case value, and nothing in the class depends on where a field is declared.
     */
    public static int layoutLowerA = 2131492892;
    /**
     * layoutUpperA0 and layoutLowerB0 hold the two largest values, 2131493035 and 2131493036,
     * directly after layoutUpperZ at 2131493034.
     */
    public static int layoutUpperA0 = 2131493035;
    public static int layoutLowerB = 2131492893;
    public static int layoutLowerB0 = 2131493036;
    public static int layoutLowerC = 2131492894;
    public static int layoutLowerD = 2131492895;
    public static int layoutLowerE = 2131492896;
    public static int layoutLowerF = 2131492897;
    public static int layoutLowerG = 2131492898;
    public static int layoutLowerH = 2131492899;
    public static int layoutLowerI = 2131492900;
    public static int layoutLowerJ = 2131492901;
    public static int layoutLowerK = 2131492902;
    public static int layoutLowerL = 2131492903;
    public static int layoutLowerM = 2131492904;
    public static int layoutLowerN = 2131492905;
    public static int layoutLowerO = 2131492906;
    public static int layoutLowerP = 2131492907;
    public static int layoutLowerQ = 2131492908;
    /**
     * There is a gap from layoutLowerQ at 2131492908 to 2131492925, and 2131492928 is skipped
     * between layoutLowerT and layoutLowerU.
     */
    public static int layoutLowerR = 2131492925;
    public static int layoutLowerS = 2131492926;
    public static int layoutLowerT = 2131492927;
    public static int layoutLowerU = 2131492929;
    public static int layoutLowerV = 2131492930;
    public static int layoutLowerW = 2131492931;
    public static int layoutLowerX = 2131492932;
    public static int layoutLowerY = 2131492933;
    public static int layoutLowerZ = 2131492934;

    /**
     * From here each field copies an entry of R.layout when this class is initialized. Reassigning
     * one of these later leaves R unchanged, and R is not read again.
     */
    public static int activityDiaryMain = R.layout.activity_diary_main;
    public static int activityExposureInfo = R.layout.activity_exposure_info;
    public static int activityExposureMain = R.layout.activity_exposure_main;
    public static int activityFirstLaunch = R.layout.activity_first_launch;
    public static int activityResearch = R.layout.activity_research;
    public static int activitySelectFear = R.layout.activity_select_fear;
    public static int activity_edit = R.layout.activity_edit;
    public static int activity_exposure_experience = R.layout.activity_exposure_experience;
    /**
     * activity_test and activity_test_main read two different R entries, so they are not aliases
     * of each other.
     */
    public static int activity_test = R.layout.activity_test;
    public static int activity_test_main = R.layout.activity_test_main;
    public static int diaryListRow = R.layout.diary_list_row;
    public static int diaryOutcome = R.layout.diary_outcome;
    public static int diary_entry = R.layout.diary_entry;
    public static int fifthLayout = R.layout.fifth_layout;
    public static int firstLayout = R.layout.first_layout;
    public static int fourthLayout = R.layout.fourth_layout;
    public static int fragmentGuide = R.layout.fragment_guide;
    public static int fragmentInfo = R.layout.fragment_info;
    public static int fragmentResources = R.layout.fragment_resources;
    public static int hierarchyView = R.layout.hierarchy_view;
    public static int history = R.layout.history;
    public static int historyRow = R.layout.history_row;
    public static int informationMain = R.layout.information_main;
    public static int meditationVideos = R.layout.meditation_videos;
    public static int o = R.layout.o;
    public static int results = R.layout.results;
    public static int secondLayout = R.layout.second_layout;
    public static int seventhLayout = R.layout.seventh_layout;
    public static int sixthLayout = R.layout.sixth_layout;
    public static int soundVideos = R.layout.sound_videos;
    public static int talkVideos = R.layout.talk_videos;
    public static int textImageRow = R.layout.text_image_row;
    public static int thirdLayout = R.layout.third_layout;
    public static int videosMain = R.layout.videos_main;
}
