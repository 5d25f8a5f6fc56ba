package app.resources;

/**
 * Holds only static int fields and is abstract, so it is not instantiated; callers read the fields
 * directly, as in IdRes.idUpperA. The fields are not final, so they are not compile-time
 * constants. They cannot be used as switch case labels, and each read fetches the current value
 * instead of a copy inlined into the calling class. Any code can also reassign them, so compare
 * against the field rather than a copied literal.
 */
public abstract class IdRes {

    /**
     * All values lie between 2131296270 (idLowerA) and 2131297167 (idUpperK5). That span does not
     * overlap any range used in LayoutRes, AnimRes, BoolRes, StringRes or StyleRes, so an id from
     * this class never equals a value from those classes.
     */
    public static int idUpperA = 2131296399;
    public static int idUpperA0 = 2131296530;
    public static int idUpperA1 = 2131296593;
    public static int idUpperA2 = 2131296675;
    public static int idUpperA3 = 2131296771;
    public static int idUpperA4 = 2131297039;
    public static int idUpperA5 = 2131297120;
    /**
     * Each suffix forms its own numeric band, and the bands interleave without overlap. Sorted
     * ascending they run: lower plain 2131296270–2131296398, upper plain 2131296399–2131296464,
     * lower 0 2131296465–2131296529, upper 0 2131296530–2131296561, and so on through lower 5
     * 2131297065–2131297115 and upper 5 2131297120–2131297167. As a result no two fields share a
     * value. A new value has to fall outside every existing band, or it will collide with an
     * existing id.
     */
    public static int idUpperB = 2131296400;
    public static int idUpperB0 = 2131296531;
    public static int idUpperB1 = 2131296594;
    public static int idUpperB2 = 2131296680;
    public static int idUpperB3 = 2131296772;
    public static int idUpperB4 = 2131297040;
    public static int idUpperB5 = 2131297121;
    public static int idUpperC = 2131296401;
    public static int idUpperC0 = 2131296532;
    public static int idUpperC1 = 2131296595;
    public static int idUpperC2 = 2131296691;
    public static int idUpperC3 = 2131296773;
    public static int idUpperC4 = 2131297041;
    public static int idUpperC5 = 2131297122;
    public static int idUpperD = 2131296402;
    public static int idUpperD0 = 2131296533;
    public static int idUpperD1 = 2131296596;
    public static int idUpperD2 = 2131296693;
    public static int idUpperD3 = 2131296774;
    public static int idUpperD4 = 2131297042;
    public static int idUpperD5 = 2131297133;
    public static int idUpperE = 2131296403;
    /**
     * Within a band, values rise with the letter but with gaps, so neighbours cannot be derived by
     * adding an offset. For example, idUpperD0 is 2131296533 but idUpperE0 is 2131296540, not
     * 2131296534. The same holds in the 3 band: idUpperE3 is 2131296776 and idUpperF3 is
     * 2131296805.
     */
    public static int idUpperE0 = 2131296540;
    public static int idUpperE1 = 2131296597;
    public static int idUpperE2 = 2131296694;
    /**
     * Declaration order is not numeric order. idUpperE3 (2131296776) is larger than idLowerA4
     * (2131296925)'s neighbour band start only in the sense that upper 3 ends at 2131296924,
     * immediately below lower 4. Sort by value rather than by position in this file.
     */
    public static int idUpperE3 = 2131296776;
    public static int idUpperE4 = 2131297043;
    public static int idUpperE5 = 2131297135;
    public static int idUpperF = 2131296404;
    public static int idUpperF0 = 2131296541;
    public static int idUpperF1 = 2131296598;
    public static int idUpperF2 = 2131296695;
    public static int idUpperF3 = 2131296805;
    public static int idUpperF4 = 2131297044;
    public static int idUpperF5 = 2131297137;
    public static int idUpperG = 2131296405;
    public static int idUpperG0 = 2131296542;
    public static int idUpperG1 = 2131296599;
    public static int idUpperG2 = 2131296696;
    public static int idUpperG3 = 2131296847;
    public static int idUpperG4 = 2131297045;
    public static int idUpperG5 = 2131297153;
    public static int idUpperH = 2131296406;
    public static int idUpperH0 = 2131296543;
    public static int idUpperH1 = 2131296600;
    public static int idUpperH2 = 2131296697;
    public static int idUpperH3 = 2131296848;
    public static int idUpperH4 = 2131297046;
    public static int idUpperH5 = 2131297154;
    public static int idUpperI = 2131296407;
    public static int idUpperI0 = 2131296544;
    public static int idUpperI1 = 2131296601;
    public static int idUpperI2 = 2131296698;
    public static int idUpperI3 = 2131296849;
    public static int idUpperI4 = 2131297047;
    public static int idUpperI5 = 2131297156;
    public static int idUpperJ = 2131296408;
    public static int idUpperJ0 = 2131296545;
    public static int idUpperJ1 = 2131296602;
    public static int idUpperJ2 = 2131296699;
    public static int idUpperJ3 = 2131296853;
    public static int idUpperJ4 = 2131297048;
    public static int idUpperJ5 = 2131297166;
    public static int idUpperK = 2131296418;
    public static int idUpperK0 = 2131296546;
    public static int idUpperK1 = 2131296603;
    public static int idUpperK2 = 2131296700;
    public static int idUpperK3 = 2131296864;
    public static int idUpperK4 = 2131297049;
    public static int idUpperK5 = 2131297167;
    /**
     * From idUpperL through idUpperZ no 5 suffix exists, so code that loops letter by letter over
     * the 5 fields must stop at idUpperK5. idUpperK5 = 2131297167 is also the largest value in the
     * class.
     */
    public static int idUpperL = 2131296429;
    public static int idUpperL0 = 2131296547;
    public static int idUpperL1 = 2131296604;
    public static int idUpperL2 = 2131296701;
    public static int idUpperL3 = 2131296865;
    public static int idUpperL4 = 2131297050;
    public static int idUpperM = 2131296431;
    public static int idUpperM0 = 2131296548;
    public static int idUpperM1 = 2131296605;
    public static int idUpperM2 = 2131296702;
    public static int idUpperM3 = 2131296884;
    public static int idUpperM4 = 2131297051;
    public static int idUpperN = 2131296432;
    public static int idUpperN0 = 2131296549;
    public static int idUpperN1 = 2131296606;
    public static int idUpperN2 = 2131296703;
    public static int idUpperN3 = 2131296885;
    public static int idUpperN4 = 2131297052;
    public static int idUpperO = 2131296434;
    public static int idUpperO0 = 2131296550;
    public static int idUpperO1 = 2131296607;
    public static int idUpperO2 = 2131296704;
    public static int idUpperO3 = 2131296909;
    public static int idUpperO4 = 2131297053;
    public static int idUpperP = 2131296438;
    public static int idUpperP0 = 2131296551;
    public static int idUpperP1 = 2131296608;
    public static int idUpperP2 = 2131296705;
    public static int idUpperP3 = 2131296914;
    public static int idUpperP4 = 2131297054;
    public static int idUpperQ = 2131296448;
    public static int idUpperQ0 = 2131296552;
    public static int idUpperQ1 = 2131296609;
    public static int idUpperQ2 = 2131296707;
    public static int idUpperQ3 = 2131296915;
    public static int idUpperQ4 = 2131297055;
    public static int idUpperR = 2131296449;
    public static int idUpperR0 = 2131296553;
    public static int idUpperR1 = 2131296610;
    public static int idUpperR2 = 2131296719;
    public static int idUpperR3 = 2131296916;
    public static int idUpperR4 = 2131297056;
    public static int idUpperS = 2131296450;
    public static int idUpperS0 = 2131296554;
    public static int idUpperS1 = 2131296611;
    public static int idUpperS2 = 2131296721;
    public static int idUpperS3 = 2131296917;
    public static int idUpperS4 = 2131297057;
    public static int idUpperT = 2131296451;
    public static int idUpperT0 = 2131296555;
    public static int idUpperT1 = 2131296612;
    public static int idUpperT2 = 2131296729;
    public static int idUpperT3 = 2131296918;
    public static int idUpperT4 = 2131297058;
    public static int idUpperU = 2131296452;
    public static int idUpperU0 = 2131296556;
    public static int idUpperU1 = 2131296613;
    public static int idUpperU2 = 2131296730;
    public static int idUpperU3 = 2131296919;
    public static int idUpperU4 = 2131297059;
    public static int idUpperV = 2131296453;
    public static int idUpperV0 = 2131296557;
    public static int idUpperV1 = 2131296614;
    public static int idUpperV2 = 2131296731;
    public static int idUpperV3 = 2131296920;
    public static int idUpperV4 = 2131297060;
    public static int idUpperW = 2131296455;
    public static int idUpperW0 = 2131296558;
    public static int idUpperW1 = 2131296615;
    public static int idUpperW2 = 2131296732;
    public static int idUpperW3 = 2131296921;
    public static int idUpperW4 = 2131297061;
    public static int idUpperX = 2131296457;
    public static int idUpperX0 = 2131296559;
    public static int idUpperX1 = 2131296616;
    public static int idUpperX2 = 2131296733;
    public static int idUpperX3 = 2131296922;
    public static int idUpperX4 = 2131297062;
    public static int idUpperY = 2131296458;
    public static int idUpperY0 = 2131296560;
    public static int idUpperY1 = 2131296617;
    public static int idUpperY2 = 2131296734;
    public static int idUpperY3 = 2131296923;
    public static int idUpperY4 = 2131297063;
    public static int idUpperZ = 2131296464;
    public static int idUpperZ0 = 2131296561;
    public static int idUpperZ1 = 2131296618;
    public static int idUpperZ2 = 2131296735;
    public static int idUpperZ3 = 2131296924;
    public static int idUpperZ4 = 2131297064;
    /**
     * The lowercase group has every suffix 0 through 5 for every letter. idLowerA = 2131296270 is
     * the smallest value in the class, and the lowercase plain band ends at idLowerZ = 2131296398,
     * one below idUpperA = 2131296399.
     */
    public static int idLowerA = 2131296270;
    public static int idLowerA0 = 2131296465;
    public static int idLowerA1 = 2131296562;
    public static int idLowerA2 = 2131296619;
    public static int idLowerA3 = 2131296736;
    public static int idLowerA4 = 2131296925;
    public static int idLowerA5 = 2131297065;
    public static int idLowerB = 2131296271;
    public static int idLowerB0 = 2131296466;
    public static int idLowerB1 = 2131296563;
    public static int idLowerB2 = 2131296620;
    public static int idLowerB3 = 2131296737;
    public static int idLowerB4 = 2131296926;
    public static int idLowerB5 = 2131297066;
    public static int idLowerC = 2131296326;
    public static int idLowerC0 = 2131296467;
    public static int idLowerC1 = 2131296564;
    public static int idLowerC2 = 2131296621;
    public static int idLowerC3 = 2131296738;
    public static int idLowerC4 = 2131296936;
    public static int idLowerC5 = 2131297067;
    public static int idLowerD = 2131296342;
    public static int idLowerD0 = 2131296468;
    public static int idLowerD1 = 2131296565;
    public static int idLowerD2 = 2131296622;
    public static int idLowerD3 = 2131296739;
    public static int idLowerD4 = 2131296939;
    public static int idLowerD5 = 2131297068;
    public static int idLowerE = 2131296343;
    public static int idLowerE0 = 2131296473;
    public static int idLowerE1 = 2131296566;
    public static int idLowerE2 = 2131296623;
    public static int idLowerE3 = 2131296740;
    public static int idLowerE4 = 2131296961;
    public static int idLowerE5 = 2131297069;
    public static int idLowerF = 2131296344;
    public static int idLowerF0 = 2131296474;
    public static int idLowerF1 = 2131296567;
    public static int idLowerF2 = 2131296624;
    public static int idLowerF3 = 2131296741;
    public static int idLowerF4 = 2131296963;
    public static int idLowerF5 = 2131297070;
    public static int idLowerG = 2131296345;
    public static int idLowerG0 = 2131296491;
    public static int idLowerG1 = 2131296568;
    public static int idLowerG2 = 2131296625;
    public static int idLowerG3 = 2131296742;
    public static int idLowerG4 = 2131296964;
    public static int idLowerG5 = 2131297071;
    public static int idLowerH = 2131296348;
    public static int idLowerH0 = 2131296492;
    public static int idLowerH1 = 2131296569;
    public static int idLowerH2 = 2131296626;
    public static int idLowerH3 = 2131296743;
    public static int idLowerH4 = 2131296972;
    public static int idLowerH5 = 2131297072;
    public static int idLowerI = 2131296349;
    public static int idLowerI0 = 2131296493;
    public static int idLowerI1 = 2131296570;
    public static int idLowerI2 = 2131296627;
    public static int idLowerI3 = 2131296744;
    public static int idLowerI4 = 2131296975;
    public static int idLowerI5 = 2131297073;
    public static int idLowerJ = 2131296361;
    public static int idLowerJ0 = 2131296494;
    public static int idLowerJ1 = 2131296571;
    public static int idLowerJ2 = 2131296628;
    public static int idLowerJ3 = 2131296745;
    public static int idLowerJ4 = 2131296982;
    public static int idLowerJ5 = 2131297074;
    public static int idLowerK = 2131296373;
    public static int idLowerK0 = 2131296504;
    public static int idLowerK1 = 2131296572;
    public static int idLowerK2 = 2131296629;
    public static int idLowerK3 = 2131296746;
    public static int idLowerK4 = 2131296983;
    public static int idLowerK5 = 2131297075;
    public static int idLowerL = 2131296374;
    public static int idLowerL0 = 2131296513;
    public static int idLowerL1 = 2131296574;
    public static int idLowerL2 = 2131296634;
    public static int idLowerL3 = 2131296747;
    public static int idLowerL4 = 2131297002;
    public static int idLowerL5 = 2131297076;
    public static int idLowerM = 2131296375;
    public static int idLowerM0 = 2131296514;
    public static int idLowerM1 = 2131296575;
    public static int idLowerM2 = 2131296635;
    public static int idLowerM3 = 2131296748;
    public static int idLowerM4 = 2131297003;
    public static int idLowerM5 = 2131297077;
    public static int idLowerN = 2131296376;
    public static int idLowerN0 = 2131296515;
    public static int idLowerN1 = 2131296576;
    public static int idLowerN2 = 2131296636;
    public static int idLowerN3 = 2131296749;
    public static int idLowerN4 = 2131297012;
    public static int idLowerN5 = 2131297078;
    public static int idLowerO = 2131296377;
    public static int idLowerO0 = 2131296516;
    public static int idLowerO1 = 2131296577;
    public static int idLowerO2 = 2131296637;
    public static int idLowerO3 = 2131296750;
    public static int idLowerO4 = 2131297027;
    public static int idLowerO5 = 2131297080;
    public static int idLowerP = 2131296378;
    public static int idLowerP0 = 2131296519;
    public static int idLowerP1 = 2131296581;
    public static int idLowerP2 = 2131296638;
    public static int idLowerP3 = 2131296751;
    public static int idLowerP4 = 2131297028;
    public static int idLowerP5 = 2131297099;
    public static int idLowerQ = 2131296384;
    public static int idLowerQ0 = 2131296520;
    public static int idLowerQ1 = 2131296582;
    public static int idLowerQ2 = 2131296639;
    public static int idLowerQ3 = 2131296752;
    public static int idLowerQ4 = 2131297029;
    public static int idLowerQ5 = 2131297102;
    public static int idLowerR = 2131296385;
    public static int idLowerR0 = 2131296521;
    public static int idLowerR1 = 2131296583;
    public static int idLowerR2 = 2131296640;
    public static int idLowerR3 = 2131296753;
    public static int idLowerR4 = 2131297030;
    public static int idLowerR5 = 2131297103;
    public static int idLowerS = 2131296390;
    public static int idLowerS0 = 2131296522;
    public static int idLowerS1 = 2131296584;
    public static int idLowerS2 = 2131296641;
    public static int idLowerS3 = 2131296754;
    public static int idLowerS4 = 2131297031;
    public static int idLowerS5 = 2131297104;
    public static int idLowerT = 2131296391;
    public static int idLowerT0 = 2131296523;
    public static int idLowerT1 = 2131296585;
    public static int idLowerT2 = 2131296642;
    public static int idLowerT3 = 2131296755;
    public static int idLowerT4 = 2131297032;
    public static int idLowerT5 = 2131297105;
    public static int idLowerU = 2131296392;
    public static int idLowerU0 = 2131296524;
    public static int idLowerU1 = 2131296586;
    public static int idLowerU2 = 2131296652;
    public static int idLowerU3 = 2131296756;
    public static int idLowerU4 = 2131297033;
    public static int idLowerU5 = 2131297106;
    public static int idLowerV = 2131296394;
    public static int idLowerV0 = 2131296525;
    public static int idLowerV1 = 2131296587;
    public static int idLowerV2 = 2131296658;
    public static int idLowerV3 = 2131296757;
    public static int idLowerV4 = 2131297034;
    public static int idLowerV5 = 2131297107;
    public static int idLowerW = 2131296395;
    public static int idLowerW0 = 2131296526;
    public static int idLowerW1 = 2131296589;
    public static int idLowerW2 = 2131296667;
    public static int idLowerW3 = 2131296758;
    public static int idLowerW4 = 2131297035;
    public static int idLowerW5 = 2131297108;
    public static int idLowerX = 2131296396;
    public static int idLowerX0 = 2131296527;
    public static int idLowerX1 = 2131296590;
    public static int idLowerX2 = 2131296668;
    public static int idLowerX3 = 2131296768;
    public static int idLowerX4 = 2131297036;
    public static int idLowerX5 = 2131297111;
    public static int idLowerY = 2131296397;
    public static int idLowerY0 = 2131296528;
    public static int idLowerY1 = 2131296591;
    public static int idLowerY2 = 2131296670;
    public static int idLowerY3 = 2131296769;
    public static int idLowerY4 = 2131297037;
    public static int idLowerY5 = 2131297112;
    public static int idLowerZ = 2131296398;
    public static int idLowerZ0 = 2131296529;
    public static int idLowerZ1 = 2131296592;
    public static int idLowerZ2 = 2131296674;
    public static int idLowerZ3 = 2131296770;
    public static int idLowerZ4 = 2131297038;
    public static int idLowerZ5 = 2131297115;

}
