/*
 * Integer ids that setVariable and property-change calls use to name the layouts' bindable
 * variables, one distinct value per name, counted up from 0 in ASCII order of the names with
 * "_all" first. Passing 0 to notifyPropertyChanged signals that every property changed. A binding
 * reacts only to the ids its own layout declares.
 */
package com.pelrivia.zktimeszlp;

/**
 * Ids of the bindable variables of this module, numbered as in
 * DataBinderMapperImpl.InnerBrLookup (0 is "_all").
 */
public class BR {
  public static final int _all = 0;

  public static final int centerTxt = 1;

  public static final int content = 2;

  public static final int delay = 3;

  public static final int describe = 4;

  public static final int leftBottom = 5;

  public static final int leftTop = 6;

  public static final int onDelayClick = 7;

  public static final int onLeftClick = 8;

  public static final int onRightClick = 9;

  public static final int onStartClick = 10;

  public static final int onclck1 = 11;

  public static final int onclck2 = 12;

  public static final int onclck3 = 13;

  public static final int onclck4 = 14;

  public static final int onclck5 = 15;

  public static final int onclck6 = 16;

  public static final int pluginClick = 17;

  public static final int pressValue = 18;

  public static final int pricyClick = 19;

  public static final int qqClick = 20;

  public static final int questionClick = 21;

  public static final int reset = 22;

  public static final int start = 23;

  public static final int timeTxt = 24;

  public static final int userClick = 25;

  public static final int version = 26;

  /**
   * viewModel and viewMoedl are separate ids, 27 and 28; a layout's variable answers only to the
   * exact id it declares.
   */
  public static final int viewModel = 27;

  public static final int viewMoedl = 28;

  public static final int xdjxcClick = 29;
}
