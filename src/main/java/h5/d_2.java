package h5;

/** Implemented by whoever gets the map when it is ready (OnMapReadyCallback). */
public interface d_2 {
}
