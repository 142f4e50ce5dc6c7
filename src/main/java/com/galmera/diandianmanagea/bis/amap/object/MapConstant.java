/*
 * Map constants: a mutable static scaleRate and a Zoom enum pairing zoom levels 19 down to 10 with
 * rising scale values, e.g. zoom15 is 200.
 */
package com.galmera.diandianmanagea.bis.amap.object;

public class MapConstant {

    public static int scaleRate = 35;

    public enum Zoom {
        zoom19(10), zoom18(25), zoom17(50), zoom16(100), zoom15(200), zoom14(500), zoom13(1000),
        zoom12(2000), zoom11(5000), zoom10(10000);


        Zoom(int scale) {
            this.scale = scale;
        }

        int scale;

        public int getScale() {
            return scale;
        }


    }
}
