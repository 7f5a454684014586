/*
 * Tells the data binding framework which generated binding class to build for each of this
 * module's 22 layouts, and maps BR ids to property names. getDataBinder turns an R.layout id into
 * a local constant from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag is "layout/<name>_0" and builds the matching binding. A layout id this module does
 * not own returns null, so the framework can try the mappers listed by collectDependencies.
 * getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString looks up BR
 * names. All tables are filled in static initializers when the class loads and are not modified
 * afterward.
 */
package com.pelrivia.zktimeszlp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.databinding.ActivityBaseWebBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivityMainBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivityQRCodeBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivitySkinBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivitySkinFulBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivitySplashBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ActivityVoiceDownBindingImpl;
import com.pelrivia.zktimeszlp.databinding.DialogGoPraiseBindingImpl;
import com.pelrivia.zktimeszlp.databinding.DialogNetworkDelayBindingImpl;
import com.pelrivia.zktimeszlp.databinding.DialogUsePrivaceBindingImpl;
import com.pelrivia.zktimeszlp.databinding.EmptyViewBindingImpl;
import com.pelrivia.zktimeszlp.databinding.FragmentHangBindingImpl;
import com.pelrivia.zktimeszlp.databinding.FragmentSettingBindingImpl;
import com.pelrivia.zktimeszlp.databinding.FragmentSkinBindingImpl;
import com.pelrivia.zktimeszlp.databinding.FragmentTimeBindingImpl;
import com.pelrivia.zktimeszlp.databinding.FragmentToolBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ItemHangBaoBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ItemHangBaoListBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ItemHangbaoListItemBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ItemSkinTitleBindingImpl;
import com.pelrivia.zktimeszlp.databinding.ItemXuanTitleBindingImpl;
import com.pelrivia.zktimeszlp.databinding.QrCodeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBASEWEB = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYQRCODE = 3;

  private static final int LAYOUT_ACTIVITYSKIN = 4;

  private static final int LAYOUT_ACTIVITYSKINFUL = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYVOICEDOWN = 7;

  private static final int LAYOUT_DIALOGGOPRAISE = 8;

  private static final int LAYOUT_DIALOGNETWORKDELAY = 9;

  private static final int LAYOUT_DIALOGUSEPRIVACE = 10;

  private static final int LAYOUT_EMPTYVIEW = 11;

  private static final int LAYOUT_FRAGMENTHANG = 12;

  private static final int LAYOUT_FRAGMENTSETTING = 13;

  private static final int LAYOUT_FRAGMENTSKIN = 14;

  private static final int LAYOUT_FRAGMENTTIME = 15;

  private static final int LAYOUT_FRAGMENTTOOL = 16;

  private static final int LAYOUT_ITEMHANGBAO = 17;

  private static final int LAYOUT_ITEMHANGBAOLIST = 18;

  private static final int LAYOUT_ITEMHANGBAOLISTITEM = 19;

  private static final int LAYOUT_ITEMSKINTITLE = 20;

  private static final int LAYOUT_ITEMXUANTITLE = 21;

  private static final int LAYOUT_QRCODEDIALOG = 22;

  /**
   * The capacity of 22 matches the 22 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin, LAYOUT_ACTIVITYSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_ful, LAYOUT_ACTIVITYSKINFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_down, LAYOUT_ACTIVITYVOICEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_praise, LAYOUT_DIALOGGOPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_delay, LAYOUT_DIALOGNETWORKDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_privace, LAYOUT_DIALOGUSEPRIVACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hang, LAYOUT_FRAGMENTHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin, LAYOUT_FRAGMENTSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hang_bao, LAYOUT_ITEMHANGBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hang_bao_list, LAYOUT_ITEMHANGBAOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hangbao_list_item, LAYOUT_ITEMHANGBAOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_title, LAYOUT_ITEMSKINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xuan_title, LAYOUT_ITEMXUANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_dialog, LAYOUT_QRCODEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base-adapters mapper and the mvvmhabit library mapper. Their layouts and BR ids
    // are resolved there, not here, and the capacity of 2 matches these two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main maps to 2 and reaches the LAYOUT_ACTIVITYMAIN case. A
    // layout from another module maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated tag on the root is the only proof of which layout was inflated. A root with
      // no tag cannot be matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWEB: {
          // Each case accepts only the "_0" tag of its own layout. A known layout id arriving with
          // any other tag throws IllegalArgumentException naming the received tag, rather than
          // building the wrong binding.
          if("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if("layout/activity_q_r_code_0".equals(tag)) {
            return new ActivityQRCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_r_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKIN: {
          if("layout/activity_skin_0".equals(tag)) {
            return new ActivitySkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINFUL: {
          if("layout/activity_skin_ful_0".equals(tag)) {
            return new ActivitySkinFulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_ful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEDOWN: {
          if("layout/activity_voice_down_0".equals(tag)) {
            return new ActivityVoiceDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_down is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOPRAISE: {
          if("layout/dialog_go_praise_0".equals(tag)) {
            return new DialogGoPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKDELAY: {
          if("layout/dialog_network_delay_0".equals(tag)) {
            return new DialogNetworkDelayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_delay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEPRIVACE: {
          if("layout/dialog_use_privace_0".equals(tag)) {
            return new DialogUsePrivaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_privace is invalid. Received: " + tag);
        }
        // The same check-then-construct pattern holds for every case: a tag mismatch here means
        // the view was not inflated from empty_view.
        case  LAYOUT_EMPTYVIEW: {
          if("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANG: {
          if("layout/fragment_hang_0".equals(tag)) {
            return new FragmentHangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKIN: {
          if("layout/fragment_skin_0".equals(tag)) {
            return new FragmentSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIME: {
          if("layout/fragment_time_0".equals(tag)) {
            return new FragmentTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHANGBAO: {
          if("layout/item_hang_bao_0".equals(tag)) {
            return new ItemHangBaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hang_bao is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHANGBAOLIST: {
          if("layout/item_hang_bao_list_0".equals(tag)) {
            return new ItemHangBaoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hang_bao_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHANGBAOLISTITEM: {
          if("layout/item_hangbao_list_item_0".equals(tag)) {
            return new ItemHangbaoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hangbao_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKINTITLE: {
          if("layout/item_skin_title_0".equals(tag)) {
            return new ItemSkinTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skin_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXUANTITLE: {
          if("layout/item_xuan_title_0".equals(tag)) {
            return new ItemXuanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xuan_title is invalid. Received: " + tag);
        }
        // This is the last of the 22 cases. Each LAYOUT_ constant has exactly one case, so no
        // value from 1 to 22 falls through the switch.
        case  LAYOUT_QRCODEDIALOG: {
          if("layout/qr_code_dialog_0".equals(tag)) {
            return new QrCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_code_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Any known id either
    // returns a binding or throws before this line.
    return null;
  }

  /**
   * This overload serves layouts whose roots come as several views. No layout here has a case in
   * it, so it returns null for any layout id, or throws if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and for any unknown tag, because the HashMap lookup returns null
    // for it. For example, "layout/empty_view_0" yields R.layout.empty_view.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 29, because SparseArray.get gives null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The key is the BR index and the value is the property name. Index 0 is "_all", and the names
   * are sorted alphabetically, so their order follows from that sort.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 30 matches entries 0 through 29.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "centerTxt");
      sKeys.put(2, "content");
      sKeys.put(3, "delay");
      sKeys.put(4, "describe");
      sKeys.put(5, "leftBottom");
      sKeys.put(6, "leftTop");
      sKeys.put(7, "onDelayClick");
      sKeys.put(8, "onLeftClick");
      sKeys.put(9, "onRightClick");
      sKeys.put(10, "onStartClick");
      sKeys.put(11, "onclck1");
      sKeys.put(12, "onclck2");
      sKeys.put(13, "onclck3");
      sKeys.put(14, "onclck4");
      sKeys.put(15, "onclck5");
      sKeys.put(16, "onclck6");
      sKeys.put(17, "pluginClick");
      sKeys.put(18, "pressValue");
      sKeys.put(19, "pricyClick");
      sKeys.put(20, "qqClick");
      sKeys.put(21, "questionClick");
      sKeys.put(22, "reset");
      sKeys.put(23, "start");
      sKeys.put(24, "timeTxt");
      sKeys.put(25, "userClick");
      sKeys.put(26, "version");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "viewMoedl");
      sKeys.put(29, "xdjxcClick");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the inverse of the tag check in getDataBinder: each "_0" tag maps back to its R.layout
   * id, with the same 22 entries as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_base_web_0", R.layout.activity_base_web);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_q_r_code_0", R.layout.activity_q_r_code);
      sKeys.put("layout/activity_skin_0", R.layout.activity_skin);
      sKeys.put("layout/activity_skin_ful_0", R.layout.activity_skin_ful);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_voice_down_0", R.layout.activity_voice_down);
      sKeys.put("layout/dialog_go_praise_0", R.layout.dialog_go_praise);
      sKeys.put("layout/dialog_network_delay_0", R.layout.dialog_network_delay);
      sKeys.put("layout/dialog_use_privace_0", R.layout.dialog_use_privace);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_hang_0", R.layout.fragment_hang);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_skin_0", R.layout.fragment_skin);
      sKeys.put("layout/fragment_time_0", R.layout.fragment_time);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/item_hang_bao_0", R.layout.item_hang_bao);
      sKeys.put("layout/item_hang_bao_list_0", R.layout.item_hang_bao_list);
      sKeys.put("layout/item_hangbao_list_item_0", R.layout.item_hangbao_list_item);
      sKeys.put("layout/item_skin_title_0", R.layout.item_skin_title);
      sKeys.put("layout/item_xuan_title_0", R.layout.item_xuan_title);
      sKeys.put("layout/qr_code_dialog_0", R.layout.qr_code_dialog);
    }

    /**
     * The private constructor keeps this a static-only holder; sKeys is reached through the class.
     */
    private InnerLayoutIdLookup() {}
  }
}
