package com.Pet.House.Decoration.Games;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Rhythmic.Gymnastics.Training.Center.PGA";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "comRhythmicGymnasticsTrainingCenterPGA";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
