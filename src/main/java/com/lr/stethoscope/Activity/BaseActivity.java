package com.lr.stethoscope.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * T must be the generated ViewBinding class passed as the generic argument of the subclass's Hilt_
 * base, because onCreate reads it by reflection.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    //ViewBinding负责管理视图
    protected T binding;
    protected ViewModelProvider viewModelProvider;

    //当Activity第一次创建时被调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so Hilt injects fields before subclasses use them.
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so view models survive configuration changes until the
        // activity finishes.
        viewModelProvider = new ViewModelProvider(this);
        //存放当前类结构的泛型信息 (one level up: the subclass extends its Hilt_ class)
        Type superclass = getClass().getSuperclass().getGenericSuperclass();
        // A raw subclass such as SplashActivity has no ParameterizedType: it gets no binding and
        // no content view, so its window shows the theme.
        if (!(superclass instanceof ParameterizedType)) return;
        ParameterizedType type = (ParameterizedType) superclass;
        //获取当前类结构中第一个的泛型参数的信息
        Class<T> modelClass = (Class<T>)type.getActualTypeArguments()[0];
        try{
            //通过反射调用ViewBinding类的静态inflate方法
            binding = (T) modelClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            //将视图树设置为Activity的内容; setContentView相当于将视图进行渲染显示在屏幕上
            setContentView(binding.getRoot());
        }catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On a reflection failure, binding stays null and no content view is set, so
            // subclasses touching binding will crash.
            e.printStackTrace();
        }
    }

    //当Activity销毁时被调用
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view tree reference so the destroyed activity's views can be collected.
        binding = null;
    }

}
