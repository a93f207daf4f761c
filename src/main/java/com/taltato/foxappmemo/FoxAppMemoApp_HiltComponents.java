/*
 * Defines the Dagger component tree for the app: a singleton root with activity-retained,
 * activity, fragment, view, view-with-fragment, view-model and service components nested beneath
 * it. Each builder module registers one child with its parent and binds that child's Builder to
 * the matching Hilt builder interface, so Hilt's component managers can ask a parent for a child
 * through the generic type alone. The modules listed on a component decide what that scope can
 * provide, and the injector and entry-point interfaces it implements decide what Android classes
 * and managers can reach it. A child sees all bindings of its ancestors.
 */
package com.taltato.foxappmemo;

import com.taltato.foxappmemo.di.DatabaseModule;
import com.taltato.foxappmemo.packagewatch.PackageChangeReceiver_GeneratedInjector;
import com.taltato.foxappmemo.packagewatch.RatingActionReceiver_GeneratedInjector;
import com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel_HiltModules;
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel_HiltModules;
import com.taltato.foxappmemo.ui.screen.main.MainViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_RetainedActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class FoxAppMemoApp_HiltComponents {
  /**
   * The class serves only as a namespace for the nested types, so it is never instantiated.
   */
  private FoxAppMemoApp_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC as a subcomponent makes its Builder injectable in whichever
   * component installs this module, here SingletonC.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete Builder under the generic ActivityRetainedComponentBuilder type, which
     * the retained-component manager obtains through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(FoxAppMemoApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each activity component is a child of the retained
   * component and sees its bindings.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(FoxAppMemoApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, so view-model components sit beside activity components
   * under the retained scope rather than under any single activity.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(FoxAppMemoApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, making plain view components children of an activity.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(FoxAppMemoApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed on FragmentC, so views tied to a fragment get their component from that fragment's
   * scope.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(FoxAppMemoApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so fragment components are children of their host activity.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FoxAppMemoApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC, so service components hang directly off the root.
   */
  @Module(
      subcomponents = FoxAppMemoApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(FoxAppMemoApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Has no modules of its own; a service can use only bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each BindsModule contributes its view model to the factory map exposed through
   * ViewModelFactoriesEntryPoint, while the matching KeyModule sits on ActivityRetainedC; all
   * three view models appear in both places.
   */
  @Subcomponent(
      modules = {
          AddEditViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InstalledAppsViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements the fragment view-model factory entry point and the builder entry point for
   * view-with-fragment components, whose builder its one module provides.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Holds no modules and no injectors, so it only passes on inherited bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector means MainActivity is injected from this scope, so
   * its repository and reconciler bindings must be reachable here or from an ancestor.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hosts the builder for activity components and view-model components, the view-model key
   * modules, and the lifecycle and SavedStateHandle support that outlive a single activity
   * instance.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddEditViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class,
          InstalledAppsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Root component: ApplicationContextModule supplies the application Context and DatabaseModule
   * the app-wide data bindings. It injects the application class and both broadcast receivers
   * directly, and it carries both the jakarta and javax Singleton scopes so bindings scoped with
   * either annotation are accepted here.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FoxAppMemoApp_GeneratedInjector, PackageChangeReceiver_GeneratedInjector, RatingActionReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
