// Stand-in for vivo's ads SDK: an ad's error (the stand-in ads never fail).
package com.vivo.mobilead.model;

public class VivoAdError {
}
