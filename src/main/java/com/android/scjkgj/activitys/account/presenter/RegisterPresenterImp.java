/*
 * Drives the account registration screen: it checks the phone, code and password fields, asks the
 * server for an SMS verification code, submits the registration, and reports results back through
 * RegisterView. The getCode and register methods reject bad input locally before any request, then
 * post a form through HTTPCenterJKGJ and act on the callbacks. After a successful registration the
 * encrypted phone and password are stored in preferences and the view receives the plain values.
 * The four listener methods mark a field red when it loses focus holding bad input, and reset its
 * colour when it gains focus again.
 */
package com.android.scjkgj.activitys.account.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.view.RegisterView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AuthCodeResponse;
import com.android.scjkgj.response.UserRegistrationResponse;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.TimeButton;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class RegisterPresenterImp implements RegisterPresenter {
	/**
	 * Receives every message and result; it is also cast to Context for network calls, so the
	 * implementation passed in must be a Context.
	 */
	private RegisterView registerView;

	private Context mContext;
	private String appToken = "";

	public RegisterPresenterImp(RegisterView registerView, Context context) {
		this.registerView = registerView;
		mContext = context;
	}

	/**
	 * Requests a registration SMS code and starts the button's countdown for as long as the server
	 * says to wait.
	 */
	@Override
	public void getCode(final EditText phoneEt, final TimeButton timeBtn) {
		String phone=phoneEt.getText().toString().trim();
		if (phone.length()==0){
			String message = mContext.getResources().getString(R.string.fill_phone);
			registerView.showMessage(message);
			return;
		}
		// Only the length is checked, so any 11 characters pass here, e.g. "1380000000" (10) is
		// rejected before any request.
		if (phone.length()!=11) {
			String message = mContext.getResources().getString(R.string.phone_error);
			registerView.showMessage(message);
			return;
		}
		String url="https://hc.service.example/ServiceApi/PhoneCode/SendRegistrationCode/";
		Request<AuthCodeResponse> request=new JavaBeanRequest<>(url, RequestMethod.POST,AuthCodeResponse.class);
		request.add("cellphone",phone);
		request.add("signature","【示例应用】");//添加签名字段
		// Casting registerView to Context throws ClassCastException if the view is not a Context.
		HTTPCenterJKGJ.getInstance().run((Context) registerView,request , new HttpListener<AuthCodeResponse>(){

			@Override
			public void onSucceed(int what, Response<AuthCodeResponse> response) {
				LogJKGJUtils.i("zzq onSucceed get register code = "+response.get());
				if (response != null) {
					if (HTTPCenterJKGJ.getInstance().suc(response)) {
						AuthCodeResponse results = response.get();
						String lefttime=results.getBody().getTimeLeft();
						LogJKGJUtils.i("zzq lefttime = "+lefttime);
						if (!TextUtils.isEmpty(lefttime)) {
							// The wait time is parsed as a double and truncated, e.g. "59.9" gives
							// a 59 countdown; an empty value skips the countdown but still reports
							// success below.
							double time=Double.parseDouble(lefttime);
							timeBtn.setLenght((long)time);
							LogJKGJUtils.d((long)time+"zh get code success");
							// 开始倒计时
							timeBtn.startTimer();
						}
						registerView.getCodeSuccess();
					}else {
						// The server answered but flagged failure, so its own message is shown and
						// the view's failure callback is not called.
						ToastUtil.showMessage(response.get().getMsg());
					}

				}
			}

			@Override
			public void onFailed(int what, Response<AuthCodeResponse> response) {
				// Transport-level failure: the view is told and a fixed toast is shown,
				// independent of any server message.
				LogJKGJUtils.i("zzq onFailed get register code failed = "+response.get());
				registerView.getCodeFailed();
				ToastUtil.showMessage("获取验证码失败");
			}
		});
	}

	/**
	 * Validates all inputs in a fixed order and stops at the first problem, so only one message
	 * shows per attempt; only then does it post the registration.
	 */
	@Override
	public void register(final EditText phoneEt, final EditText codeEt,
			final EditText pwdEt, final EditText pwdAgainEt, final boolean checked) {
		final String phone=phoneEt.getText().toString().trim();
		String code=codeEt.getText().toString().trim();
		final String password=pwdEt.getText().toString().trim();
		String passwordAgain=pwdAgainEt.getText().toString().trim();
		// Empty checks come first, so a blank code is reported even if the passwords also differ.
		if (TextUtils.isEmpty(phone)) {
			String message = mContext.getResources().getString(R.string.fill_phone);
			registerView.showMessage(message);
			return;
		}else if (TextUtils.isEmpty(code)) {
			String message = mContext.getResources().getString(R.string.fill_code);
			registerView.showMessage(message);
			return;
		}else if (TextUtils.isEmpty(password)) {
			String message = mContext.getResources().getString(R.string.fill_pwd);
			registerView.showMessage(message);
			return;
		}else if (TextUtils.isEmpty(passwordAgain)) {
			String message = mContext.getResources().getString(R.string.fill_pwd_again);
			registerView.showMessage(message);
			return;
		}

		// Both passwords are compared after trimming, so "abc123 " and "abc123" count as equal.
		if (!password.equals(passwordAgain)) {
			String message = mContext.getResources().getString(R.string.fill_pwd_again_error);
			registerView.showMessage(message);
			return;
		}
		// The agreement checkbox is checked last, after all field checks have passed.
		if (!checked) {
			String message = mContext.getResources().getString(R.string.read_protocal);
			registerView.showMessage(message);
			return;
		}
		String url="https://hc.service.example/ServiceApi/UserRegistration/UseCellphone";
		Request<UserRegistrationResponse> request=new JavaBeanRequest<>(url, RequestMethod.POST,UserRegistrationResponse.class);
		// The trimmed password and code are sent exactly as typed; length and character rules from
		// the focus listeners are not enforced here.
		request.add("cellphone",phone).add("password",password).add("phoneCode",code);
		HTTPCenterJKGJ.getInstance().run((Context) registerView,request , new HttpListener<UserRegistrationResponse>(){

			@Override
			public void onSucceed(int what, Response<UserRegistrationResponse> response) {
				LogJKGJUtils.i("zzq onSucceed UserRegistrationResponse "+response.get());
				if (HTTPCenterJKGJ.getInstance().suc(response)) {
					String hxName="";
					String hxPassword="";
					// If either encryption throws, the empty defaults remain and are still saved
					// below.
					try {
						hxName= AES.Encrypt(phone,"YOUR_AES_KEY_16B");
						hxPassword=AES.Encrypt(password,"YOUR_AES_KEY_16B");
					}catch (Exception e){
						e.printStackTrace();
					}

					PreferencesUtils.saveString(mContext,"pwd",hxPassword);
					PreferencesUtils.saveString(mContext,"name",hxName);
					// The view gets the plain phone and password, while preferences hold only the
					// encrypted forms.
					registerView.registerSuccess(phone,password);
				}else {
					// A server-supplied message takes priority; the generic failure text is used
					// only when there is none.
					if (response.get().getMsg()!=null){
						ToastUtil.showMessage(response.get().getMsg());
					}else {
						registerView.registerFailed("注册失败");
					}
				}

			}

			@Override
			public void onFailed(int what, Response<UserRegistrationResponse> response) {
				LogJKGJUtils.i("zzq onFailed get UserRegistrationResponse failed = "+response.get());
				// Any onFailed is reported as a timeout regardless of the actual cause.
				registerView.registerFailed("请求超时");
			}
		});



	}

	/**
	 * Replaces any existing focus listener on the field; the check runs only when focus leaves.
	 */
	@Override
	public void userNameListener(final EditText phoneEt) {
		phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 此处为得到焦点时的处理内容
					phoneEt.setTextColor(mContext.getResources().getColor(R.color.text_first));
				} else {
					// 此处为失去焦点时的处理内容
					String phone=phoneEt.getText().toString().trim();
					// An empty field is not flagged, so the user can leave it untouched; "12345"
					// turns red.
					if ((phone.length()>0)&&(phone.length()!=11)) {
						registerView.showMessage(mContext.getResources().getString(R.string.phone_error));
						phoneEt.setTextColor(mContext.getResources().getColor(R.color.red));
					}
				}

			}
		});
	}

	@Override
	public void codeListener(final EditText codeEt) {
		codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 此处为得到焦点时的处理内容
					codeEt.setTextColor(mContext.getResources().getColor(R.color.text_first));
				} else {
					// 此处为失去焦点时的处理内容
					String authCode=codeEt.getText().toString().trim();
					// Flags lengths 1–3 or above 6, e.g. "123" and "1234567" turn red while "1234"
					// or an empty field do not.
					if ((authCode.length()>0&&authCode.length()<4)|(authCode.length()>6)) {
						registerView.showMessage(mContext.getResources().getString(R.string.code_error));
						codeEt.setTextColor(mContext.getResources().getColor(R.color.red));
					}
				}

			}
		});

	}


	@Override
	public void passwordListener(final EditText pwdEt) {
		pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 此处为得到焦点时的处理内容
					pwdEt.setTextColor(mContext.getResources().getColor(R.color.text_first));
				} else {
					// 此处为失去焦点时的处理内容
					String password=pwdEt.getText().toString().trim();
					// Rules are checked in order and only the first failure shows: length below 6,
					// then above 12, then CommonUtils.isLetterDigit.
					if (password.length()>0) {
						if (password.length()<6) {
							String message = mContext.getResources().getString(R.string.pwd_error_short);
							registerView.showMessage(message);
							pwdEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}else if (password.length()>12) {
							String message = mContext.getResources().getString(R.string.pwd_error_long);
							registerView.showMessage(message);
							pwdEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}else if (!CommonUtils.isLetterDigit(password)) {
							String message = mContext.getResources().getString(R.string.pwd_error_mix);
							registerView.showMessage(message);
							pwdEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}
					}
				}

			}
		});

	}

	/**
	 * Applies the same three rules as passwordListener to the confirmation field; matching the two
	 * passwords is left to register.
	 */
	@Override
	public void passwordAgainListener(final EditText pwdAgainEt) {
		pwdAgainEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 此处为得到焦点时的处理内容
					pwdAgainEt.setTextColor(mContext.getResources().getColor(R.color.text_first));
				} else {
					// 此处为失去焦点时的处理内容
					String passwordAgain=pwdAgainEt.getText().toString().trim();
					if (passwordAgain.length()>0) {
						if (passwordAgain.length()<6) {
							String message = mContext.getResources().getString(R.string.pwd_error_short);
							registerView.showMessage(message);
							pwdAgainEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}else if (passwordAgain.length()>12) {
							String message = mContext.getResources().getString(R.string.pwd_error_long);
							registerView.showMessage(message);
							pwdAgainEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}else if (!CommonUtils.isLetterDigit(passwordAgain)) {
							String message = mContext.getResources().getString(R.string.pwd_error_mix);
							registerView.showMessage(message);
							pwdAgainEt.setTextColor(mContext.getResources().getColor(R.color.red));
						}
					}

				}

			}
		});

	}
}
