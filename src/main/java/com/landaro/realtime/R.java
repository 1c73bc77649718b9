package com.landaro.realtime;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int entries = 2130903552;

    private attr() {
    }
  }

  public static final class color {
    public static int color_0029 = 2131034153;

    public static int color_002a = 2131034154;

    public static int color_002b = 2131034155;

    public static int color_002c = 2131034156;

    public static int color_0035 = 2131034165;

    public static int color_005a = 2131034202;

    public static int color_005d = 2131034205;

    private color() {
    }
  }

  public static final class drawable {
    public static int drawable_007d = 2131165309;

    public static int drawable_007e = 2131165310;

    public static int drawable_007f = 2131165311;

    public static int drawable_0080 = 2131165312;

    public static int drawable_0081 = 2131165313;

    public static int drawable_0082 = 2131165314;

    public static int drawable_0083 = 2131165315;

    public static int drawable_0053 = 2131165267;

    public static int drawable_0054 = 2131165268;

    public static int drawable_0055 = 2131165269;

    public static int drawable_0056 = 2131165270;

    public static int drawable_0057 = 2131165271;

    public static int drawable_0058 = 2131165272;

    public static int drawable_0059 = 2131165273;

    public static int drawable_005a = 2131165274;

    public static int drawable_005b = 2131165275;

    public static int drawable_005c = 2131165276;

    public static int drawable_005d = 2131165277;

    public static int drawable_0062 = 2131165282;

    public static int drawable_0063 = 2131165283;

    public static int drawable_0064 = 2131165284;

    public static int drawable_0065 = 2131165285;

    public static int drawable_0066 = 2131165286;

    public static int drawable_0067 = 2131165287;

    public static int drawable_0068 = 2131165288;

    public static int drawable_0069 = 2131165289;

    public static int drawable_006a = 2131165290;

    public static int drawable_006b = 2131165291;

    public static int drawable_006c = 2131165292;

    public static int drawable_006d = 2131165293;

    public static int drawable_006e = 2131165294;

    public static int drawable_006f = 2131165295;

    public static int drawable_0070 = 2131165296;

    private drawable() {
    }
  }

  public static final class id {
    public static int id_00a8 = 2131230888;

    public static int id_00c0 = 2131230912;

    public static int id_00c1 = 2131230913;

    public static int id_00c2 = 2131230914;

    public static int id_00c5 = 2131230917;

    public static int id_00c6 = 2131230918;

    public static int id_00c7 = 2131230919;

    public static int id_00ce = 2131230926;

    public static int id_00d4 = 2131230932;

    public static int id_00d7 = 2131230935;

    public static int id_00f7 = 2131230967;

    public static int id_00fa = 2131230970;

    public static int id_0102 = 2131230978;

    public static int id_0103 = 2131230979;

    public static int id_0105 = 2131230981;

    public static int id_0115 = 2131230997;

    public static int id_0116 = 2131230998;

    public static int id_0117 = 2131230999;

    public static int id_0118 = 2131231000;

    public static int id_0119 = 2131231001;

    public static int id_0146 = 2131231046;

    public static int id_014b = 2131231051;

    public static int id_014d = 2131231053;

    public static int id_014e = 2131231054;

    public static int id_0152 = 2131231058;

    public static int id_0156 = 2131231062;

    public static int id_0042 = 2131230786;

    public static int id_015b = 2131231067;

    public static int id_0043 = 2131230787;

    public static int id_015c = 2131231068;

    public static int id_0044 = 2131230788;

    public static int id_015d = 2131231069;

    public static int id_0045 = 2131230789;

    public static int id_015e = 2131231070;

    public static int id_0046 = 2131230790;

    public static int id_0163 = 2131231075;

    public static int id_0047 = 2131230791;

    public static int id_0165 = 2131231077;

    public static int id_0048 = 2131230792;

    public static int id_0049 = 2131230793;

    public static int id_004a = 2131230794;

    public static int id_004b = 2131230795;

    public static int id_004c = 2131230796;

    public static int id_004d = 2131230797;

    public static int id_004e = 2131230798;

    public static int id_0065 = 2131230821;

    public static int id_006a = 2131230826;

    public static int id_006b = 2131230827;

    public static int id_006c = 2131230828;

    public static int id_006d = 2131230829;

    public static int id_006e = 2131230830;

    public static int id_006f = 2131230831;

    public static int id_0079 = 2131230841;

    public static int id_007d = 2131230845;

    public static int id_0086 = 2131230854;

    public static int id_008b = 2131230859;

    public static int id_0092 = 2131230866;

    public static int id_0093 = 2131230867;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_intro = 2131427356;

    public static int activity_log = 2131427357;

    public static int activity_log_detail = 2131427358;

    public static int activity_main = 2131427359;

    public static int activity_result = 2131427360;

    public static int activity_rooting = 2131427361;

    public static int activity_scan = 2131427362;

    public static int activity_setting = 2131427363;

    public static int activity_terms = 2131427364;

    public static int activity_web_view = 2131427365;

    public static int layout_0026 = 2131427366;

    public static int layout_0028 = 2131427368;

    public static int layout_0029 = 2131427369;

    public static int layout_002a = 2131427370;

    public static int layout_0035 = 2131427381;

    private layout() {
    }
  }

  public static final class menu {
    public static int log = 2131492864;

    public static int main = 2131492865;

    private menu() {
    }
  }

  public static final class string {
    public static int string_0037 = 2131623991;

    public static int string_0038 = 2131623992;

    public static int string_0039 = 2131623993;

    public static int string_003a = 2131623994;

    public static int string_003b = 2131623995;

    public static int string_003c = 2131623996;

    public static int string_003d = 2131623997;

    public static int string_003e = 2131623998;

    public static int string_003f = 2131623999;

    public static int string_0040 = 2131624000;

    public static int string_0041 = 2131624001;

    public static int string_0042 = 2131624002;

    public static int string_0043 = 2131624003;

    public static int string_0044 = 2131624004;

    public static int string_0045 = 2131624005;

    public static int string_0046 = 2131624006;

    public static int string_0047 = 2131624007;

    public static int string_0048 = 2131624008;

    public static int string_0049 = 2131624009;

    public static int string_004b = 2131624011;

    public static int string_004c = 2131624012;

    public static int string_004e = 2131624014;

    public static int string_004f = 2131624015;

    public static int string_0050 = 2131624016;

    public static int string_0051 = 2131624017;

    public static int string_0052 = 2131624018;

    public static int string_001b = 2131623963;

    public static int string_0053 = 2131624019;

    public static int string_001c = 2131623964;

    public static int string_0054 = 2131624020;

    public static int string_001e = 2131623966;

    public static int string_001f = 2131623967;

    public static int string_0020 = 2131623968;

    public static int string_0021 = 2131623969;

    public static int string_0022 = 2131623970;

    public static int string_0023 = 2131623971;

    public static int string_0025 = 2131623973;

    public static int string_0026 = 2131623974;

    public static int string_0027 = 2131623975;

    public static int string_0028 = 2131623976;

    public static int string_0029 = 2131623977;

    public static int string_002a = 2131623978;

    public static int string_002b = 2131623979;

    public static int string_002c = 2131623980;

    public static int string_002d = 2131623981;

    public static int string_002e = 2131623982;

    public static int string_002f = 2131623983;

    public static int string_0030 = 2131623984;

    public static int string_0031 = 2131623985;

    public static int string_0032 = 2131623986;

    public static int string_0033 = 2131623987;

    public static int string_0034 = 2131623988;

    public static int string_0035 = 2131623989;

    public static int string_0036 = 2131623990;

    private string() {
    }
  }

  public static final class style {
    public static int style_0005 = 2131689477;

    public static int style_00bd = 2131689661;

    private style() {
    }
  }

  public static final class styleable {
    public static int AlertDialog_android_entries;

    public static int[] AlertDialog = {2130903552};

    private styleable() {
    }
  }
}
