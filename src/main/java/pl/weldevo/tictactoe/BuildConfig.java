package pl.weldevo.tictactoe;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
