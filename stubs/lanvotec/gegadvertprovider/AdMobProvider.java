// Stand-in for the AdMob ad service, which is not rebuilt here: it shows no ads.
package lanvotec.gegadvertprovider;

public class AdMobProvider implements GEGAdvertProvider {
}
