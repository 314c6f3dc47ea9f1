package loader;

/** Type of CrispyAppManager's firstLoader/secondLoader fields, which nothing sets. */
public final class AdLoader {
}
