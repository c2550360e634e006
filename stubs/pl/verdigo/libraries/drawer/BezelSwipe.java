package pl.verdigo.libraries.drawer;

/**
 * Stand-in for the verdigo menu-drawer library's BezelSwipe, which no registry serves.
 * The app only names it as a field type.
 */
public class BezelSwipe {
}
