/*
 * Collects resource ids in one place as public static, non-final ints that any code can read or
 * reassign. Fifty-two are fixed literals in two lettered runs. The rest are copied from R.drawable
 * when the class is first initialized, and several names share one drawable.
 */
package app.resources;

import resources.R;

// Resource ids
public abstract class ItemIds {
    /**
     * itemUpperA to itemUpperZ are stored exactly as written, not looked up in R, and rise in
     * letter order with gaps; for example, C to D jumps by 3.
     */
    public static int itemUpperA = 2131231088;
    public static int itemUpperB = 2131231089;
    public static int itemUpperC = 2131231090;
    public static int itemUpperD = 2131231093;
    public static int itemUpperE = 2131231094;
    public static int itemUpperF = 2131231135;
    public static int itemUpperG = 2131231169;
    public static int itemUpperH = 2131231170;
    public static int itemUpperI = 2131231171;
    public static int itemUpperJ = 2131231172;
    public static int itemUpperK = 2131231173;
    public static int itemUpperL = 2131231174;
    public static int itemUpperM = 2131231176;
    public static int itemUpperN = 2131231177;
    public static int itemUpperO = 2131231178;
    public static int itemUpperP = 2131231179;
    public static int itemUpperQ = 2131231180;
    public static int itemUpperR = 2131231189;
    public static int itemUpperS = 2131231190;
    public static int itemUpperT = 2131231191;
    public static int itemUpperU = 2131231192;
    public static int itemUpperV = 2131231193;
    public static int itemUpperW = 2131231194;
    public static int itemUpperX = 2131231195;
    public static int itemUpperY = 2131231203;
    public static int itemUpperZ = 2131231210;

    /**
     * itemLowerA to itemLowerZ also rise in letter order, and every one is below itemUpperA:
     * itemLowerZ, 2131231087, is exactly one less than itemUpperA, 2131231088.
     */
    public static int itemLowerA = 2131230896;
    public static int itemLowerB = 2131230897;
    public static int itemLowerC = 2131230912;
    public static int itemLowerD = 2131230936;
    public static int itemLowerE = 2131230939;
    public static int itemLowerF = 2131230952;
    public static int itemLowerG = 2131230953;
    public static int itemLowerH = 2131230960;
    public static int itemLowerI = 2131230973;
    public static int itemLowerJ = 2131230989;
    public static int itemLowerK = 2131230994;
    public static int itemLowerL = 2131231000;
    public static int itemLowerM = 2131231002;
    public static int itemLowerN = 2131231005;
    public static int itemLowerO = 2131231022;
    public static int itemLowerP = 2131231023;
    public static int itemLowerQ = 2131231024;
    public static int itemLowerR = 2131231025;
    public static int itemLowerS = 2131231026;
    public static int itemLowerT = 2131231027;
    public static int itemLowerU = 2131231031;
    public static int itemLowerV = 2131231038;
    public static int itemLowerW = 2131231083;
    public static int itemLowerX = 2131231085;
    public static int itemLowerY = 2131231086;
    public static int itemLowerZ = 2131231087;

    /**
     * From here on, every value is copied from R.drawable during class initialization; reassigning
     * one of these fields later changes only that field, not the drawable and not any other field
     * that held the same id.
     */
    public static int completed = R.drawable.completed;
    /**
     * For each of the eight sections, the drawer, icon and nav fields hold the same
     * R.drawable.ic_drawer_ id, so they can be used interchangeably until one of them is
     * reassigned.
     */
    public static int drawerBreathe = R.drawable.ic_drawer_breathe;
    public static int drawerDiary = R.drawable.ic_drawer_diary;
    public static int drawerExposure = R.drawable.ic_drawer_exposure;
    public static int drawerHome = R.drawable.ic_drawer_home;
    public static int drawerInformation = R.drawable.ic_drawer_information;
    public static int drawerSettings = R.drawable.ic_drawer_settings;
    public static int drawerTest = R.drawable.ic_drawer_test;
    /**
     * drawerVideo and drawerVideos both hold R.drawable.ic_drawer_videos, which gives the drawer
     * group nine fields against eight for the icon and nav groups.
     */
    public static int drawerVideo = R.drawable.ic_drawer_videos;
    public static int drawerVideos = R.drawable.ic_drawer_videos;
    public static int finish_ready_background = R.drawable.finish_ready_background;
    public static int finish_waiting_background = R.drawable.finish_waiting_background;
    public static int iconBreathe = R.drawable.ic_drawer_breathe;
    public static int iconDiary = R.drawable.ic_drawer_diary;
    public static int iconExposure = R.drawable.ic_drawer_exposure;
    public static int iconHome = R.drawable.ic_drawer_home;
    public static int iconInformation = R.drawable.ic_drawer_information;
    public static int iconSettings = R.drawable.ic_drawer_settings;
    public static int iconTest = R.drawable.ic_drawer_test;
    public static int iconVideos = R.drawable.ic_drawer_videos;
    /**
     * Meditation fields map one to one to meditation_ drawables; healing spirit and muscle
     * relaxation each have two, suffixed 1 and 2.
     */
    public static int meditationAffirmations = R.drawable.meditation_affirmations;
    public static int meditationAnxietyRelief = R.drawable.meditation_anxiety_relief;
    public static int meditationClearingNegativity = R.drawable.meditation_clearing_negativity;
    public static int meditationHealingSpirit1 = R.drawable.meditation_healing_spirit1;
    public static int meditationHealingSpirit2 = R.drawable.meditation_healing_spirit2;
    public static int meditationMindfulness = R.drawable.meditation_mindfulness;
    public static int meditationMuscleRelaxation1 = R.drawable.meditation_muscle_relaxation1;
    public static int meditationMuscleRelaxation2 = R.drawable.meditation_muscle_relaxation2;
    public static int meditationStressRelief = R.drawable.meditation_stress_relief;
    public static int navBreathe = R.drawable.ic_drawer_breathe;
    public static int navDiary = R.drawable.ic_drawer_diary;
    public static int navExposure = R.drawable.ic_drawer_exposure;
    public static int navHome = R.drawable.ic_drawer_home;
    public static int navInformation = R.drawable.ic_drawer_information;
    public static int navSettings = R.drawable.ic_drawer_settings;
    public static int navTest = R.drawable.ic_drawer_test;
    public static int navVideos = R.drawable.ic_drawer_videos;
    public static int notificationIcon = R.drawable.notification_icon;
    public static int notificationLargeIcon = R.drawable.notification_large_icon;
    public static int reminderIcon = R.drawable.reminder_icon;
    public static int resourceLinkIcon = R.drawable.resource_link_icon;
    /**
     * Shapes 0 to 3 each have an icon drawable and a separate image drawable, so shapeNIcon and
     * shapeNImage differ for the same N.
     */
    public static int shape0Icon = R.drawable.shape0_icon;
    public static int shape0Image = R.drawable.shape0_image;
    public static int shape1Icon = R.drawable.shape1_icon;
    public static int shape1Image = R.drawable.shape1_image;
    public static int shape2Icon = R.drawable.shape2_icon;
    public static int shape2Image = R.drawable.shape2_image;
    public static int shape3Icon = R.drawable.shape3_icon;
    public static int shape3Image = R.drawable.shape3_image;
    /**
     * The ten sound fields each name their own sound_ drawable; none is shared.
     */
    public static int soundBoxFan = R.drawable.sound_box_fan;
    public static int soundBrownNoise = R.drawable.sound_brown_noise;
    public static int soundClassical = R.drawable.sound_classical;
    public static int soundForest = R.drawable.sound_forest;
    public static int soundPinkNoise = R.drawable.sound_pink_noise;
    public static int soundSnowstorm = R.drawable.sound_snowstorm;
    public static int soundWaterfall = R.drawable.sound_waterfall;
    public static int soundWaves = R.drawable.sound_waves;
    public static int soundWhiteNoise = R.drawable.sound_white_noise;
    public static int soundWind = R.drawable.sound_wind;
    /**
     * The seven talk fields likewise map to distinct talk_ drawables, with no aliases.
     */
    public static int talkBodyLanguage = R.drawable.talk_body_language;
    public static int talkEscapeCustard = R.drawable.talk_escape_custard;
    public static int talkFeelingGood = R.drawable.talk_feeling_good;
    public static int talkMindfulMinutes = R.drawable.talk_mindful_minutes;
    public static int talkRethinkingAnxiety = R.drawable.talk_rethinking_anxiety;
    public static int talkStressFriend = R.drawable.talk_stress_friend;
    public static int talkVulnerability = R.drawable.talk_vulnerability;
}
