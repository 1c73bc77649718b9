/*
 * Holds resource-style int values in non-instantiable nested classes grouped by kind, with one
 * more nested class pairing small position values with ascending int arrays. Every field is public
 * static but not final. Any code can reassign any field, and the values are not compile-time
 * constants, so they cannot serve as switch case labels. Several array entries repeat values of
 * Attr fields without referring to them, so changing an Attr field leaves the arrays as they were.
 * Many neighbouring fields hold consecutive values, which helps spot an out-of-place entry when
 * editing.
 */
package resources;

public final class AppResources {

    /**
     * Private so that neither this class nor any of its nested classes can be instantiated; the
     * same pattern repeats in each nested class.
     */
    private AppResources(){

    }

    /**
     * attrA (2130903083) and attrM (2130903333) reappear as the last two entries of styleableIdsD,
     * and attrO and attrP make up all of styleableIdsA.
     */
    public static final class Attr {

        private Attr() {
        }

        public static int attrA = 2130903083;
        /**
         * attrB's value is also an entry of styleableIdsR.
         */
        public static int attrB = 2130903297;

        /**
         * attrC through attrL run consecutively from 2130903299 to 2130903308, and attrC through
         * attrI, in order, are the seven entries of styleableIdsJ.
         */
        public static int attrC = 2130903299;
        public static int attrD = 2130903300;
        public static int attrE = 2130903301;
        public static int attrF = 2130903302;
        public static int attrG = 2130903303;
        public static int attrH = 2130903304;
        public static int attrI = 2130903305;
        public static int attrJ = 2130903306;
        public static int attrK = 2130903307;
        public static int attrL = 2130903308;
        public static int attrM = 2130903333;
        public static int attrN = 2130903453;
        public static int attrO = 2130903492;
        public static int attrP = 2130903517;
        /**
         * attrQ's value is the last entry of styleableIdsR.
         */
        public static int attrQ = 2130903618;

    }

    /**
     * Two consecutive pairs: boolA and boolB at 2131034139 and 2131034140, and boolC and boolD at
     * 2131034180 and 2131034181.
     */
    public static final class Bool {

        private Bool(){

        }

        public static int boolA = 2131034139;
        public static int boolB = 2131034140;
        public static int boolC = 2131034180;
        public static int boolD = 2131034181;

    }

    /**
     * Two consecutive runs: colorA through colorG at 2131099729 to 2131099735, then colorH through
     * colorV at 2131099745 to 2131099759.
     */
    public static final class Color {

        private Color(){

        }

        public static int colorA = 2131099729;
        public static int colorB = 2131099730;
        public static int colorC = 2131099731;
        public static int colorD = 2131099732;
        public static int colorE = 2131099733;
        public static int colorF = 2131099734;
        public static int colorG = 2131099735;
        public static int colorH = 2131099745;
        public static int colorI = 2131099746;
        public static int colorJ = 2131099747;
        public static int colorK = 2131099748;
        public static int colorL = 2131099749;
        public static int colorM = 2131099750;
        public static int colorN = 2131099751;
        public static int colorO = 2131099752;
        public static int colorP = 2131099753;
        public static int colorQ = 2131099754;
        public static int colorR = 2131099755;
        public static int colorS = 2131099756;
        public static int colorT = 2131099757;
        public static int colorU = 2131099758;
        public static int colorV = 2131099759;

    }

    /**
     * Twelve consecutive values, dimenA at 2131165297 through dimenL at 2131165308.
     */
    public static final class Dimen {

        private Dimen(){

        }

        public static int dimenA = 2131165297;
        public static int dimenB = 2131165298;
        public static int dimenC = 2131165299;
        public static int dimenD = 2131165300;
        public static int dimenE = 2131165301;
        public static int dimenF = 2131165302;
        public static int dimenG = 2131165303;
        public static int dimenH = 2131165304;
        public static int dimenI = 2131165305;
        public static int dimenJ = 2131165306;
        public static int dimenK = 2131165307;
        public static int dimenL = 2131165308;

    }

    /**
     * Declaration order differs from numeric order: drawableLowerA through drawableLowerZ run from
     * 2131230731 to 2131230756, and drawableUpperA through drawableUpperG continue at 2131230757
     * to 2131230763.
     */
    public static final class Drawable {

        private Drawable(){

        }

        public static int drawableUpperA = 2131230757;
        public static int drawableUpperB = 2131230758;
        public static int drawableUpperC = 2131230759;
        public static int drawableUpperD = 2131230760;
        public static int drawableUpperE = 2131230761;
        public static int drawableUpperF = 2131230762;
        public static int drawableUpperG = 2131230763;
        public static int drawableUpperH = 2131230774;
        public static int drawableUpperI = 2131230776;
        public static int drawableUpperJ = 2131230777;
        public static int drawableUpperK = 2131230783;
        public static int drawableUpperL = 2131230784;
        public static int drawableUpperM = 2131230809;
        public static int drawableUpperN = 2131230819;
        public static int drawableUpperO = 2131230844;
        public static int drawableUpperP = 2131230868;
        public static int drawableUpperQ = 2131230893;
        public static int drawableUpperR = 2131230906;
        public static int drawableUpperS = 2131230907;
        public static int drawableUpperT = 2131230920;
        public static int drawableUpperU = 2131230922;
        public static int drawableUpperV = 2131230929;
        public static int drawableUpperW = 2131230930;
        public static int drawableUpperX = 2131230947;
        public static int drawableUpperY = 2131230949;
        public static int drawableUpperZ = 2131230950;

        /**
         * The lower fields without a 0 suffix step by one from A to Z, while the 0-suffixed ones
         * start at 2131230951 and are not contiguous.
         */
        public static int drawableLowerA = 2131230731;
        public static int drawableLowerA0 = 2131230951;
        public static int drawableLowerB = 2131230732;
        public static int drawableLowerB0 = 2131230976;
        public static int drawableLowerC = 2131230733;
        public static int drawableLowerC0 = 2131230977;
        public static int drawableLowerD = 2131230734;
        public static int drawableLowerD0 = 2131231033;
        public static int drawableLowerE = 2131230735;
        public static int drawableLowerE0 = 2131231034;
        public static int drawableLowerF = 2131230736;
        public static int drawableLowerF0 = 2131231035;
        public static int drawableLowerG = 2131230737;
        public static int drawableLowerG0 = 2131231036;
        public static int drawableLowerH = 2131230738;
        public static int drawableLowerH0 = 2131231037;
        public static int drawableLowerI = 2131230739;
        public static int drawableLowerI0 = 2131231038;
        public static int drawableLowerJ = 2131230740;
        public static int drawableLowerJ0 = 2131231039;
        public static int drawableLowerK = 2131230741;
        public static int drawableLowerK0 = 2131231040;
        public static int drawableLowerL = 2131230742;
        public static int drawableLowerL0 = 2131231041;
        public static int drawableLowerM = 2131230743;
        public static int drawableLowerM0 = 2131231042;
        public static int drawableLowerN = 2131230744;
        public static int drawableLowerN0 = 2131231043;
        public static int drawableLowerO = 2131230745;
        public static int drawableLowerO0 = 2131231044;
        public static int drawableLowerP = 2131230746;
        public static int drawableLowerP0 = 2131231045;
        public static int drawableLowerQ = 2131230747;
        public static int drawableLowerQ0 = 2131231047;
        public static int drawableLowerR = 2131230748;
        public static int drawableLowerR0 = 2131231048;
        public static int drawableLowerS = 2131230749;
        public static int drawableLowerS0 = 2131231055;
        public static int drawableLowerT = 2131230750;
        public static int drawableLowerT0 = 2131231056;
        public static int drawableLowerU = 2131230751;
        public static int drawableLowerV = 2131230752;
        public static int drawableLowerW = 2131230753;
        public static int drawableLowerX = 2131230754;
        public static int drawableLowerY = 2131230755;
        public static int drawableLowerZ = 2131230756;

    }

    /**
     * A single value in its group.
     */
    public static final class Integer {

        private Integer(){

        }

        public static int integerA = 2131296261;

    }

    /**
     * layoutA stands apart, and layoutB through layoutG run consecutively from 2131427371 to
     * 2131427376.
     */
    public static final class Layout {

        private Layout(){

        }

        public static int layoutA = 2131427367;
        public static int layoutB = 2131427371;
        public static int layoutC = 2131427372;
        public static int layoutD = 2131427373;
        public static int layoutE = 2131427374;
        public static int layoutF = 2131427375;
        public static int layoutG = 2131427376;

    }

    /**
     * A single value in its group.
     */
    public static final class Menu {

        private Menu(){

        }

        public static int menuA = 2131624013;

    }

    /**
     * textA through textE run from 2131689710 to 2131689714, and textF and textG follow as a
     * separate pair at 2131689822 and 2131689823.
     */
    public static final class Text {

        private Text(){

        }

        public static int textA = 2131689710;
        public static int textB = 2131689711;
        public static int textC = 2131689712;
        public static int textD = 2131689713;
        public static int textE = 2131689714;
        public static int textF = 2131689822;
        public static int textG = 2131689823;

    }

    /**
     * The int fields hold small values that restart at 0 in runs, for example styleableLowerS
     * through styleableLowerZ going 0 to 7. styleableA and styleableL are both 8, and styleableB
     * and styleableM are both 9, so a value alone cannot tell them apart.
     */
    public static final class Styleable {

        private Styleable(){

        }

        public static int styleableA = 8;
        public static int styleableB = 9;

        public static int styleableD = 0;

        public static int styleableE = 1;
        public static int styleableF = 2;
        public static int styleableG = 3;
        public static int styleableH = 4;
        public static int styleableI = 5;
        public static int styleableJ = 6;
        public static int styleableK = 7;
        public static int styleableL = 8;
        public static int styleableM = 9;
        public static int styleableN = 10;
        public static int styleableO = 11;

        public static int styleableQ = 0;

        public static int styleableR = 1;
        public static int styleableLowerB = 0;

        public static int styleableLowerC = 1;
        public static int styleableLowerE = 0;
        public static int styleableLowerF = 1;
        public static int styleableLowerG = 2;
        public static int styleableLowerH = 3;
        public static int styleableLowerI = 4;
        public static int styleableLowerK = 0;

        public static int styleableLowerL = 1;
        public static int styleableLowerM = 2;
        public static int styleableLowerN = 3;
        public static int styleableLowerO = 4;
        public static int styleableLowerP = 5;
        public static int styleableLowerQ = 6;
        public static int styleableLowerS = 0;

        public static int styleableLowerT = 1;
        public static int styleableLowerU = 2;
        public static int styleableLowerV = 3;
        public static int styleableLowerW = 4;
        public static int styleableLowerX = 5;
        public static int styleableLowerY = 6;
        public static int styleableLowerZ = 7;

        /**
         * Every array here lists its values in ascending order. Android's obtainStyledAttributes
         * expects attribute arrays sorted that way, so keep any new entry in order. These arrays
         * are mutable, and writing into one changes it for every reader.
         */
        public static int[] styleableIdsA = new int[] {
                2130903492, 2130903517
        };

        /**
         * The last two entries equal attrA and attrM.
         */
        public static int[] styleableIdsD = new int[] {
                16843173,
                16843551,
                16844359,
                2130903083,
                2130903333
        };

        /**
         * Equal, in order, to attrC through attrI.
         */
        public static int[] styleableIdsJ = new int[] {
                2130903299,
                2130903300,
                2130903301,
                2130903302,
                2130903303,
                2130903304,
                2130903305
        };

        /**
         * Ten entries, of which the last five equal attrB, attrJ, attrK, attrL and attrQ.
         */
        public static int[] styleableIdsR = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903297,
                2130903306,
                2130903307,
                2130903308,
                2130903618
        };

        /**
         * Twelve entries, none of which matches an Attr field.
         */
        public static int[] styleableIdsC = new int[] {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };

        /**
         * Shares its first entry, 16843173, with styleableIdsD.
         */
        public static int[] styleableIdsP = new int[] {
                16843173,
                16844052
        };

    }

}
