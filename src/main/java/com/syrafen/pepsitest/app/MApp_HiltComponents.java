/*
 * Declares the Dagger component tree Hilt uses to inject this app, from a singleton root down to
 * activity, fragment, view, view model and service levels. Each child is a subcomponent whose
 * builder is exposed through a small module, and installing that module in a parent is what places
 * the child below it. Hilt's runtime managers reach the tree through the entry-point interfaces
 * each component implements: they ask the parent for a generic builder, build the child and keep
 * it for the life of the matching Android object.
 */
package com.syrafen.pepsitest.app;

import com.syrafen.pepsitest.ui.MainActivity_GeneratedInjector;
import com.syrafen.pepsitest.ui.PepsiCheckActivity_GeneratedInjector;
import com.syrafen.pepsitest.ui.PepsiCheckVM_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested types, never instantiated. SingletonC is the root and holds
 * ActivityRetainedC and ServiceC. ActivityRetainedC holds ActivityC and ViewModelC. ActivityC
 * holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC.
 */
public final class MApp_HiltComponents {
    private MApp_HiltComponents() { }

    /**
     * View-level child of FragmentC. It shares the view scope with ViewC, which Dagger accepts
     * because neither one is an ancestor of the other.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Hilt's view component manager requests this builder by its library type, so a view
         * inside a fragment gets a component whose parent is that fragment's.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder { }
    }

    /**
     * Installing this module in FragmentC is what makes ViewWithFragmentC its child; the same
     * pattern repeats at every level below.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        /**
         * Maps the concrete builder to the library interface so entry points can ask for the
         * generic type; without this binding that request would not resolve.
         */
        @dagger.Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Fragment-level child of ActivityC. It implements the entry point that gives fragments
     * default view model factories, and the one used to build ViewWithFragmentC.
     */
    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder { }
    }

    /**
     * Installed in ActivityC, which implements the entry point that requests this builder.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @dagger.Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * View-level child of ActivityC for views not hosted in a fragment; with no modules of its own
     * it sees only its ancestors' bindings.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder { }
    }

    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @dagger.Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * One instance per view model. It holds the module that binds the check view model into the
     * Hilt factory's map, plus the library's view model module.
     */
    @Subcomponent(modules = {
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            PepsiCheckVM_HiltModules.BindsModule.class
    })
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Hilt's view model factory builds a fresh ViewModelC through this builder each time it
        // creates a view model.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder { }
    }

    /**
     * Installed in ActivityRetainedC, so every view model component is a child of the retained
     * component rather than of an activity.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @dagger.Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Activity-level child of ActivityRetainedC. Extending both activity injector interfaces gives
     * it the methods that inject MainActivity and PepsiCheckActivity. Its entry points let
     * fragments, views and the view model factory reach it.
     */
    @Subcomponent(modules = {
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentCBuilderModule.class,
            ViewCBuilderModule.class
    })
    @ActivityScoped
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, PepsiCheckActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder { }
    }

    /**
     * Installed in ActivityRetainedC, which implements the entry point Hilt's activity component
     * manager uses to get this builder.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        @dagger.Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Survives activity recreation. The check view model's key module sits here, one level above
     * ViewModelC, so the activity-level factory can tell which view models Hilt supplies before
     * any ViewModelC exists.
     */
    @Subcomponent(modules = {
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            PepsiCheckVM_HiltModules.KeyModule.class
    })
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder { }
    }

    /**
     * Installed in SingletonC, making the retained branch a direct child of the root.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @dagger.Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Service-level child of SingletonC with no modules or injectors of its own.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder { }
    }

    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @dagger.Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Root component, one per application. It supplies the application context, implements the
     * injector for MApp and exposes the builder entry points from which the retained and service
     * branches are created, so every other component reaches the app-wide bindings through it.
     */
    @Component(modules = {
            ApplicationContextModule.class,
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            ActivityRetainedCBuilderModule.class,
            ServiceCBuilderModule.class
    })
    @Singleton
    public abstract static class SingletonC implements MApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }
}
