package lanvotec.gegadvertprovider;

// An ad service that GEGAdvertJava shows its adverts through.
public interface GEGAdvertProvider {
}
