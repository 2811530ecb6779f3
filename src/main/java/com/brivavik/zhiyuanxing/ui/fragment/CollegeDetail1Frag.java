/*
 * Shows one college's profile from a CollegeDetailBean passed in the fragment arguments. initData
 * reads the bean, and doBusiness then fills the summary, counts, website and phone text. Clicks
 * open the website in a browser or dial the phone number shown. Other clicks open the summary,
 * score-line, majors or living-conditions screens with the bean's text or pid.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CollegeDetailBean;
import com.brivavik.zhiyuanxing.ui.activity.CollegeSummaryAct;
import com.brivavik.zhiyuanxing.ui.activity.KaiSheZYAct;
import com.brivavik.zhiyuanxing.ui.activity.ScoreLineAct;
import com.brivavik.zhiyuanxing.utils.PhoneUtil;

public class CollegeDetail1Frag extends BaseLazyFragment {

  @BindView(R.id.tv_summary)
  TextView tvSummary;
  @BindView(R.id.tv_ysrs)
  TextView tvYsrs;
  @BindView(R.id.tv_bsdgs)
  TextView tvBsdgs;
  @BindView(R.id.tv_ssdgs)
  TextView tvSsdgs;
  @BindView(R.id.tv_website)
  TextView tvWebsite;
  @BindView(R.id.tv_contact)
  TextView tvContact;

  /**
   * Read from the "CollegeDetailBean" argument; it stays null without arguments, yet doBusiness
   * and every click dereference it.
   */
  private CollegeDetailBean bean;

  public CollegeDetail1Frag() {
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      bean = (CollegeDetailBean) getArguments().getSerializable("CollegeDetailBean");
    }
  }

  /**
   * The bundle should carry the Serializable bean under the key "CollegeDetailBean", which
   * initData reads.
   */
  public static CollegeDetail1Frag newInstance(Bundle bundle) {
    CollegeDetail1Frag frag = new CollegeDetail1Frag();
    frag.setArguments(bundle);
    return frag;
  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {

  }

  @Override
  public void doBusiness() {
    tvSummary.setText(bean.getIntroduction());
    tvYsrs.setText(bean.getAcademicianNumber());
    tvBsdgs.setText(bean.getDoctorNumber());
    tvSsdgs.setText(bean.getMasterNumber());
    // An empty website or phone shows the placeholder text instead.
    tvWebsite.setText(TextUtils.isEmpty(bean.getOfficialWebsite()) ? "暂无数据" : bean.getOfficialWebsite());
    tvContact.setText(TextUtils.isEmpty(bean.getRecruitStuPhone()) ? "暂无数据" : bean.getRecruitStuPhone());
  }

  @Override
  public int bindLayout() {
    return R.layout.frag_college_detail1;
  }

  @OnClick({R.id.tv_website, R.id.tv_contact, R.id.tv_summary_detail, R.id.lin_score, R.id.lin_major, R.id.lin_eat})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_website:
        // A school without a website shows the placeholder, which is no link.
        if (TextUtils.isEmpty(bean.getOfficialWebsite())) break;
        Intent intent = new Intent();
        // The shown text is the real website here, because the empty case has already left the
        // switch.
        intent.setData(Uri.parse(tvWebsite.getText().toString()));//用浏览器打开学校官网
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
        break;
      case R.id.tv_contact:
        // Dials whatever text the contact view currently shows.
        PhoneUtil.dial(tvContact.getText().toString());
        break;
      case R.id.tv_summary_detail:
        // The summary and living-conditions entries reuse CollegeSummaryAct, differing only in the
        // title and text extras.
        Intent intent1 = new Intent(mActivity, CollegeSummaryAct.class);
        intent1.putExtra("titleName", "学校简介");
        intent1.putExtra("summary", bean.getIntroduction());
        startActivity(intent1);
        break;
      case R.id.lin_score:
        // The score-line and majors screens receive only the school pid and look up the rest
        // themselves.
        Intent intent2 = new Intent(mActivity, ScoreLineAct.class);
        intent2.putExtra("schoolPid", bean.getPid());
        startActivity(intent2);
        break;
      case R.id.lin_major:
        Intent intent3 = new Intent(mActivity, KaiSheZYAct.class);
        intent3.putExtra("schoolPid", bean.getPid());
        startActivity(intent3);
        break;
      case R.id.lin_eat:
        Intent intent4 = new Intent(mActivity, CollegeSummaryAct.class);
        intent4.putExtra("titleName", "食宿条件");
        intent4.putExtra("summary", bean.getLivingAccommodations());
        startActivity(intent4);
        break;
    }
  }
}
