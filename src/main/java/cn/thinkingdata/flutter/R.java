package cn.thinkingdata.flutter;

public final class R {
    public static final class attr {
        public static final int A = 0x7f03040d;
        public static final int B = 0x7f03040e;
        public static final int C = 0x7f03040f;
        public static final int D = 0x7f0304da;
        public static final int a = 0x7f030025;
        public static final int b = 0x7f030027;
        public static final int c = 0x7f03002e;
        public static final int d = 0x7f030031;
        public static final int e = 0x7f0300c6;
        public static final int f = 0x7f0301c2;
        public static final int g = 0x7f0301c3;
        public static final int h = 0x7f0301e7;
        public static final int i = 0x7f0301e9;
        public static final int j = 0x7f0301ea;
        public static final int k = 0x7f0301eb;
        public static final int l = 0x7f0301ec;
        public static final int m = 0x7f0301ed;
        public static final int n = 0x7f0301ee;
        public static final int o = 0x7f0301ef;
        public static final int p = 0x7f0301f0;
        public static final int q = 0x7f0301f1;
        public static final int r = 0x7f0301f2;
        public static final int s = 0x7f03038c;
        public static final int t = 0x7f0303b2;
        public static final int u = 0x7f0303c0;
        public static final int v = 0x7f0303c5;
        public static final int w = 0x7f0303dd;
        public static final int x = 0x7f0303de;
        public static final int y = 0x7f0303ef;
        public static final int z = 0x7f03040c;
    }

    public static final class color {
        public static final int a = 0x7f05001b;
        public static final int b = 0x7f05001c;
        public static final int c = 0x7f05030b;
        public static final int d = 0x7f05030c;
        public static final int e = 0x7f050316;
        public static final int f = 0x7f050318;
    }

    public static final class dimen {
        public static final int a = 0x7f060056;
        public static final int b = 0x7f060057;
        public static final int c = 0x7f060058;
        public static final int d = 0x7f060059;
        public static final int e = 0x7f06005a;
        public static final int f = 0x7f06005b;
        public static final int g = 0x7f06005c;
        public static final int h = 0x7f0603c6;
        public static final int i = 0x7f0603c7;
        public static final int j = 0x7f0603c8;
        public static final int k = 0x7f0603c9;
        public static final int l = 0x7f0603ca;
        public static final int m = 0x7f0603cb;
        public static final int n = 0x7f0603cc;
        public static final int o = 0x7f0603cd;
        public static final int p = 0x7f0603ce;
        public static final int q = 0x7f0603cf;
        public static final int r = 0x7f0603d0;
        public static final int s = 0x7f0603d1;
        public static final int t = 0x7f0603d2;
        public static final int u = 0x7f0603d3;
        public static final int v = 0x7f0603d4;
    }

    public static final class drawable {
        public static final int a = 0x7f0701c0;
        public static final int b = 0x7f0701c1;
        public static final int c = 0x7f0701c2;
        public static final int d = 0x7f0701c3;
        public static final int e = 0x7f0701c4;
        public static final int f = 0x7f0701c5;
        public static final int g = 0x7f0701c6;
        public static final int h = 0x7f0701c7;
        public static final int i = 0x7f0701c8;
        public static final int j = 0x7f0701c9;
        public static final int k = 0x7f0701ca;
        public static final int l = 0x7f0701cb;
    }

    public static final class id {
        public static final int A = 0x7f080029;
        public static final int A0 = 0x7f080409;
        public static final int B = 0x7f08002a;
        public static final int B0 = 0x7f08040a;
        public static final int C = 0x7f08002b;
        public static final int C0 = 0x7f08040b;
        public static final int D = 0x7f08002c;
        public static final int D0 = 0x7f08040c;
        public static final int E = 0x7f08002d;
        public static final int F = 0x7f08002e;
        public static final int G = 0x7f08002f;
        public static final int H = 0x7f080037;
        public static final int I = 0x7f080039;
        public static final int J = 0x7f08003a;
        public static final int K = 0x7f080040;
        public static final int L = 0x7f080041;
        public static final int M = 0x7f080048;
        public static final int N = 0x7f08004d;
        public static final int O = 0x7f080056;
        public static final int P = 0x7f080066;
        public static final int Q = 0x7f080088;
        public static final int R = 0x7f0800b1;
        public static final int S = 0x7f0800c1;
        public static final int T = 0x7f0800c2;
        public static final int U = 0x7f0800c8;
        public static final int V = 0x7f0800cb;
        public static final int W = 0x7f080321;
        public static final int X = 0x7f080322;
        public static final int Y = 0x7f080328;
        public static final int Z = 0x7f080329;
        public static final int a = 0x7f08000f;
        public static final int a0 = 0x7f080371;
        public static final int b = 0x7f080010;
        public static final int b0 = 0x7f080372;
        public static final int c = 0x7f080011;
        public static final int c0 = 0x7f080373;
        public static final int d = 0x7f080012;
        public static final int d0 = 0x7f080374;
        public static final int e = 0x7f080013;
        public static final int e0 = 0x7f0803a2;
        public static final int f = 0x7f080014;
        public static final int f0 = 0x7f0803a3;
        public static final int g = 0x7f080015;
        public static final int g0 = 0x7f0803a7;
        public static final int h = 0x7f080016;
        public static final int h0 = 0x7f0803e8;
        public static final int i = 0x7f080017;
        public static final int i0 = 0x7f0803e9;
        public static final int j = 0x7f080018;
        public static final int j0 = 0x7f0803ea;
        public static final int k = 0x7f080019;
        public static final int k0 = 0x7f0803eb;
        public static final int l = 0x7f08001a;
        public static final int l0 = 0x7f0803ec;
        public static final int m = 0x7f08001b;
        public static final int m0 = 0x7f0803ed;
        public static final int n = 0x7f08001c;
        public static final int n0 = 0x7f0803ee;
        public static final int o = 0x7f08001d;
        public static final int o0 = 0x7f0803ef;
        public static final int p = 0x7f08001e;
        public static final int p0 = 0x7f0803f0;
        public static final int q = 0x7f08001f;
        public static final int q0 = 0x7f0803f1;
        public static final int r = 0x7f080020;
        public static final int r0 = 0x7f0803f2;
        public static final int s = 0x7f080021;
        public static final int s0 = 0x7f0803f3;
        public static final int t = 0x7f080022;
        public static final int t0 = 0x7f0803f4;
        public static final int u = 0x7f080023;
        public static final int u0 = 0x7f0803f5;
        public static final int v = 0x7f080024;
        public static final int v0 = 0x7f0803f6;
        public static final int w = 0x7f080025;
        public static final int w0 = 0x7f080405;
        public static final int x = 0x7f080026;
        public static final int x0 = 0x7f080406;
        public static final int y = 0x7f080027;
        public static final int y0 = 0x7f080407;
        public static final int z = 0x7f080028;
        public static final int z0 = 0x7f080408;
    }

    public static final class integer {
        public static final int a = 0x7f090044;
    }

    public static final class layout {
        public static final int a = 0x7f0b001d;
        public static final int b = 0x7f0b00f7;
        public static final int c = 0x7f0b00f8;
        public static final int d = 0x7f0b00f9;
        public static final int e = 0x7f0b00fa;
        public static final int f = 0x7f0b00fb;
        public static final int g = 0x7f0b00fc;
    }

    public static final class string {
        public static final int a = 0x7f10001c;
        public static final int b = 0x7f1000ce;
    }

    public static final class style {
        public static final int a = 0x7f1101da;
        public static final int b = 0x7f1101db;
        public static final int c = 0x7f1101dc;
        public static final int d = 0x7f1101dd;
        public static final int e = 0x7f1101de;
        public static final int f = 0x7f110344;
        public static final int g = 0x7f110345;
    }

    public static final class styleable {
        public static final int A = 0x00000003;
        public static final int B = 0x00000004;
        public static final int C = 0x00000005;
        public static final int D = 0x00000006;
        public static final int E = 0x00000007;
        public static final int F = 0x00000008;
        public static final int G = 0x00000009;
        public static final int I = 0x00000000;
        public static final int J = 0x00000001;
        public static final int K = 0x00000002;
        public static final int L = 0x00000003;
        public static final int M = 0x00000004;
        public static final int N = 0x00000005;
        public static final int O = 0x00000006;
        public static final int P = 0x00000007;
        public static final int Q = 0x00000008;
        public static final int R = 0x00000009;
        public static final int S = 0x0000000a;
        public static final int T = 0x0000000b;
        public static final int V = 0x00000000;
        public static final int W = 0x00000001;
        public static final int Y = 0x00000000;
        public static final int Z = 0x00000001;
        public static final int a0 = 0x00000002;
        public static final int b = 0x00000000;
        public static final int c = 0x00000001;
        public static final int c0 = 0x00000000;
        public static final int d0 = 0x00000001;
        public static final int e = 0x00000000;
        public static final int e0 = 0x00000002;
        public static final int f0 = 0x00000003;
        public static final int g = 0x00000000;
        public static final int g0 = 0x00000004;
        public static final int h = 0x00000001;
        public static final int h0 = 0x00000005;
        public static final int i0 = 0x00000006;
        public static final int j = 0x00000000;
        public static final int k = 0x00000001;
        public static final int k0 = 0x00000000;
        public static final int l = 0x00000002;
        public static final int l0 = 0x00000001;
        public static final int m = 0x00000003;
        public static final int m0 = 0x00000002;
        public static final int n = 0x00000004;
        public static final int n0 = 0x00000003;
        public static final int o0 = 0x00000004;
        public static final int p = 0x00000000;
        public static final int q = 0x00000001;
        public static final int r = 0x00000002;
        public static final int s = 0x00000003;
        public static final int t = 0x00000004;
        public static final int u = 0x00000005;
        public static final int v = 0x00000006;
        public static final int x = 0x00000000;
        public static final int y = 0x00000001;
        public static final int z = 0x00000002;
        public static final int[] a = {0x7f030025, 0x7f030027};
        public static final int[] d = {0x7f030031};
        public static final int[] f = {0x7f0303c5, 0x7f0303ef};
        public static final int[] i = {0x010101a5, 0x0101031f, 0x01010647, 0x7f03002e, 0x7f0302af};
        public static final int[] o = {0x7f0301e9, 0x7f0301ea, 0x7f0301eb, 0x7f0301ec, 0x7f0301ed, 0x7f0301ee,
                0x7f0301ef};
        public static final int[] w = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301e7,
                0x7f0301f0, 0x7f0301f1, 0x7f0301f2, 0x7f0304da};
        public static final int[] H = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int[] U = {0x010101a5, 0x01010514};
        public static final int[] X = {0x7f0303c0, 0x7f0303dd, 0x7f0303de};
        public static final int[] b0 = {0x7f0300c6, 0x7f0301c2, 0x7f0301c3, 0x7f03040c, 0x7f03040d, 0x7f03040e,
                0x7f03040f};
        public static final int[] j0 = {0x7f0303b2, 0x7f03040c, 0x7f03040d, 0x7f03040e, 0x7f03040f};
    }
}
