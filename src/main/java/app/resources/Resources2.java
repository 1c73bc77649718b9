/*
 * Holds numeric resource ids grouped by kind in nested holder classes, plus int arrays and index
 * fields under Styleable. Each holder is final with a private constructor, so its fields are
 * reached only statically. The fields are public static but not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and any code can reassign them,
 * which changes what every later reader sees.
 */
package app.resources;

public final class Resources2 {

    /**
     * Private so the outer class cannot be instantiated; it only groups the nested holders.
     */
    private Resources2() {
    }

    /**
     * Attribute ids; several also appear inside the Styleable arrays, e.g. attr01 is the fourth
     * entry of styleableAttrs01Array, and attr03 to attr08 are the first six entries of
     * styleableAttrs02Array.
     */
    public static final class Attr {

        private Attr() {
        }

        public static int attr01 = 2130903083;
        /**
         * attr02 and attr09 to attr12 are the last five entries of styleableAttrs03Array, in that
         * order.
         */
        public static int attr02 = 2130903297;
        public static int attr03 = 2130903299;
        public static int attr04 = 2130903300;
        public static int attr05 = 2130903301;
        public static int attr06 = 2130903302;
        public static int attr07 = 2130903303;
        public static int attr08 = 2130903304;
        public static int attr09 = 2130903306;
        public static int attr10 = 2130903307;
        public static int attr11 = 2130903308;
        public static int attr12 = 2130903618;
    }

    /**
     * Boolean ids are not contiguous (bool02 to bool03 jumps by 10), so none can be computed from
     * a neighbour.
     */
    public static final class Bool {

        private Bool() {
        }

        public static int bool01 = 2131034180;
        public static int bool02 = 2131034181;
        public static int bool03 = 2131034191;
        public static int bool04 = 2131034193;
    }

    /**
     * Color ids: color01 to color07 are consecutive, color08 then jumps ahead by 10, and color08
     * to color22 are consecutive again.
     */
    public static final class Color {

        private Color() {
        }

        public static int color01 = 2131099729;
        public static int color02 = 2131099730;
        public static int color03 = 2131099731;
        public static int color04 = 2131099732;
        public static int color05 = 2131099733;
        public static int color06 = 2131099734;
        public static int color07 = 2131099735;
        public static int color08 = 2131099745;
        public static int color09 = 2131099746;
        public static int color10 = 2131099747;
        public static int color11 = 2131099748;
        public static int color12 = 2131099749;
        public static int color13 = 2131099750;
        public static int color14 = 2131099751;
        public static int color15 = 2131099752;
        public static int color16 = 2131099753;
        public static int color17 = 2131099754;
        public static int color18 = 2131099755;
        public static int color19 = 2131099756;
        public static int color20 = 2131099757;
        public static int color21 = 2131099758;
        public static int color22 = 2131099759;
    }

    /**
     * Dimension ids, consecutive from dimen01 to dimen12.
     */
    public static final class Dimen {

        private Dimen() {
        }

        public static int dimen01 = 2131165297;
        public static int dimen02 = 2131165298;
        public static int dimen03 = 2131165299;
        public static int dimen04 = 2131165300;
        public static int dimen05 = 2131165301;
        public static int dimen06 = 2131165302;
        public static int dimen07 = 2131165303;
        public static int dimen08 = 2131165304;
        public static int dimen09 = 2131165305;
        public static int dimen10 = 2131165306;
        public static int dimen11 = 2131165307;
        public static int dimen12 = 2131165308;
    }

    /**
     * Drawable ids are not in ascending field order: drawable01 and drawable02 are the two
     * largest, and the rest rise from drawable03 to drawable28, so a field's position says nothing
     * about its numeric order.
     */
    public static final class Drawable {

        private Drawable() {
        }

        public static int drawable01 = 2131231055;
        public static int drawable02 = 2131231056;
        public static int drawable03 = 2131230774;
        public static int drawable04 = 2131230776;
        public static int drawable05 = 2131230777;
        public static int drawable06 = 2131230783;
        public static int drawable07 = 2131230784;
        public static int drawable08 = 2131230809;
        public static int drawable09 = 2131230819;
        public static int drawable10 = 2131230844;
        public static int drawable11 = 2131230893;
        public static int drawable12 = 2131230906;
        public static int drawable13 = 2131230907;
        public static int drawable14 = 2131230920;
        public static int drawable15 = 2131230922;
        public static int drawable16 = 2131230929;
        public static int drawable17 = 2131230930;
        public static int drawable18 = 2131230947;
        public static int drawable19 = 2131230949;
        public static int drawable20 = 2131230950;
        public static int drawable21 = 2131230951;
        public static int drawable22 = 2131230976;
        public static int drawable23 = 2131230977;
        public static int drawable24 = 2131231042;
        public static int drawable25 = 2131231043;
        public static int drawable26 = 2131231044;
        public static int drawable27 = 2131231047;
        public static int drawable28 = 2131231048;
    }

    /**
     * A single id entry.
     */
    public static final class Id {

        private Id() {
        }

        public static int id01 = 2131296261;
    }

    /**
     * Layout ids, consecutive from layout01 to layout06.
     */
    public static final class Layout {

        private Layout() {
        }

        public static int layout01 = 2131427371;
        public static int layout02 = 2131427372;
        public static int layout03 = 2131427373;
        public static int layout04 = 2131427374;
        public static int layout05 = 2131427375;
        public static int layout06 = 2131427376;
    }

    /**
     * A single menu id.
     */
    public static final class Menu {

        private Menu() {
        }

        public static int menu01 = 2131624013;
    }

    /**
     * String ids in two consecutive runs, str01 to str05 and str06 to str07, with a gap between
     * the runs.
     */
    public static final class Str {

        private Str() {
        }

        public static int str01 = 2131689710;
        public static int str02 = 2131689711;
        public static int str03 = 2131689712;
        public static int str04 = 2131689713;
        public static int str05 = 2131689714;
        public static int str06 = 2131689822;
        public static int str07 = 2131689823;
    }

    /**
     * Index fields and int arrays. The index values restart at zero, forming runs that begin at
     * styleable01, styleable13, styleable15, styleable20 and styleable27 and have 12, 2, 5, 7 and
     * 10 fields, the same sizes found among the five arrays below.
     */
    public static final class Styleable {

        private Styleable() {
        }

        /**
         * First run, values 0 to 11; used as an array index, a value must stay below that array's
         * length or access throws ArrayIndexOutOfBoundsException, e.g. 11 is in range only for an
         * array of 12 or more entries.
         */
        public static int styleable01 = 0;
        public static int styleable02 = 1;
        public static int styleable03 = 2;
        public static int styleable04 = 3;
        public static int styleable05 = 4;
        public static int styleable06 = 5;
        public static int styleable07 = 6;
        public static int styleable08 = 7;
        public static int styleable09 = 8;
        public static int styleable10 = 9;
        public static int styleable11 = 10;
        public static int styleable12 = 11;
        /**
         * Second run, values 0 and 1.
         */
        public static int styleable13 = 0;
        public static int styleable14 = 1;
        /**
         * Third run, values 0 to 4.
         */
        public static int styleable15 = 0;
        public static int styleable16 = 1;
        public static int styleable17 = 2;
        public static int styleable18 = 3;
        public static int styleable19 = 4;
        /**
         * Fourth run, values 0 to 6.
         */
        public static int styleable20 = 0;
        public static int styleable21 = 1;
        public static int styleable22 = 2;
        public static int styleable23 = 3;
        public static int styleable24 = 4;
        public static int styleable25 = 5;
        public static int styleable26 = 6;
        /**
         * Fifth run, values 0 to 9.
         */
        public static int styleable27 = 0;
        public static int styleable28 = 1;
        public static int styleable29 = 2;
        public static int styleable30 = 3;
        public static int styleable31 = 4;
        public static int styleable32 = 5;
        public static int styleable33 = 6;
        public static int styleable34 = 7;
        public static int styleable35 = 8;
        public static int styleable36 = 9;
        /**
         * Five entries; 2130903083 equals Attr.attr01, and 16843173 is also the first entry of
         * styleableAttrs05Array. Each array is one shared object, so writing into an element
         * changes it for every reader.
         */
        public static int[] styleableAttrs01Array = new int[]{
                16843173, 16843551, 16844359, 2130903083, 2130903333
        };
        /**
         * Seven entries; the first six equal Attr.attr03 to attr08 in order, and the last matches
         * no Attr field.
         */
        public static int[] styleableAttrs02Array = new int[]{
                2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305
        };
        /**
         * Ten entries; the last five equal Attr.attr02 and attr09 to attr12.
         */
        public static int[] styleableAttrs03Array = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903297, 2130903306, 2130903307, 2130903308, 2130903618
        };
        /**
         * Twelve entries, none of which match an Attr field.
         */
        public static int[] styleableAttrs04Array = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        /**
         * Two entries.
         */
        public static int[] styleableAttrs05Array = new int[]{
                16843173, 16844052
        };
    }
}
