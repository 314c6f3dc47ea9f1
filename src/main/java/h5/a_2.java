package h5;

/** Implemented by whoever handles marker clicks (OnMarkerClickListener). */
public interface a_2 {
}
