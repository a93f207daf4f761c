/*
 * Wires the app's object graph. A root component, built from an application context module, lazily
 * creates one database, one app repository, one installed-apps repository and one package
 * reconciler, and hands them to the two broadcast receivers, the main activity and three view
 * models. Child components for the retained-activity, activity, view-model, fragment, view and
 * service scopes each hold references to their parents, so any lower scope reaches the root
 * singletons through ComponentImpl. Each scope resolves its bindings through a SwitchingProvider
 * whose integer id picks the object to construct. Callers must run builder(), then
 * applicationContextModule(...), then build() before asking for any retained, activity or
 * view-model builder.
 */
package com.taltato.foxappmemo;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.taltato.foxappmemo.data.db.AppDao;
import com.taltato.foxappmemo.data.db.AppDatabase;
import com.taltato.foxappmemo.data.db.TagDao;
import com.taltato.foxappmemo.data.repository.AppRepository;
import com.taltato.foxappmemo.data.repository.InstalledAppsRepository;
import com.taltato.foxappmemo.di.DatabaseModule_ProvideAppDaoFactory;
import com.taltato.foxappmemo.di.DatabaseModule_ProvideDatabaseFactory;
import com.taltato.foxappmemo.di.DatabaseModule_ProvideTagDaoFactory;
import com.taltato.foxappmemo.packagewatch.PackageChangeReceiver;
import com.taltato.foxappmemo.packagewatch.PackageChangeReceiver_MembersInjector;
import com.taltato.foxappmemo.packagewatch.PackageReconciler;
import com.taltato.foxappmemo.packagewatch.RatingActionReceiver;
import com.taltato.foxappmemo.packagewatch.RatingActionReceiver_MembersInjector;
import com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel;
import com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel_HiltModules;
import com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel;
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel_HiltModules;
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.taltato.foxappmemo.ui.screen.main.MainViewModel;
import com.taltato.foxappmemo.ui.screen.main.MainViewModel_HiltModules;
import com.taltato.foxappmemo.ui.screen.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.taltato.foxappmemo.ui.screen.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and raw-type warnings are expected here: the switching providers cast their results to
 * T, and the map builders mix raw Provider and Map types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerFoxAppMemoApp_HiltComponents_SingletonC {
  // Private so the root component can only be obtained through builder().
  private DaggerFoxAppMemoApp_HiltComponents_SingletonC() {
  }

  // Entry point to the graph. Each call returns a fresh, empty Builder, so two builds give two
  // independent sets of singletons.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument fails here at once rather than later, when the first context-dependent
      // object is built.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public FoxAppMemoApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never supplied, because database,
      // installed-apps and reconciler construction all read the application context from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ComponentImpl(applicationContextModule);
    }
  }

  // Root scope. It owns the only cached instances in the graph apart from the retained lifecycle,
  // and every child component receives this object so it can reach them.
  private static final class ComponentImpl extends FoxAppMemoApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to switching providers and child builders so they can read the
     * provider fields declared below.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so the first get() builds the database and every later
     * get(), from the DAOs or the repository, returns that same instance.
     */
    Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Cached the same way. The receivers, the reconciler and two of the view models therefore all
     * share one repository.
     */
    Provider<AppRepository> appRepositoryProvider;

    Provider<InstalledAppsRepository> installedAppsRepositoryProvider;

    Provider<PackageReconciler> packageReconcilerProvider;

    /**
     * The module is stored before initialize runs, but nothing is built yet: providers only
     * capture ids, and construction waits until the first get().
     */
    ComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached here. Every call passes the shared database to the DAO factory again, so callers
     * that need a DAO ask for it once per construction.
     */
    AppDao appDao() {
      return DatabaseModule_ProvideAppDaoFactory.provideAppDao(provideDatabaseProvider.get());
    }

    /**
     * Same pattern as appDao(): the shared database comes from the provider, and the tag DAO is
     * requested from it on each call.
     */
    TagDao tagDao() {
      return DatabaseModule_ProvideTagDaoFactory.provideTagDao(provideDatabaseProvider.get());
    }

    /**
     * No get() runs during initialize, so assignment order does not affect correctness. What
     * matters is that each id matches a case in SwitchingProvider.get(). Trace: the first
     * appRepositoryProvider.get() goes to case 0, which calls provideDatabaseProvider.get() (case
     * 1, building the database), then appDao() and tagDao(), which reuse that cached database.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(componentImpl, 1));
      this.appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRepository>(componentImpl, 0));
      this.installedAppsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstalledAppsRepository>(componentImpl, 2));
      this.packageReconcilerProvider = DoubleCheck.provider(new SwitchingProvider<PackageReconciler>(componentImpl, 3));
    }

    /**
     * The application object declares no injected members, so there is nothing to set.
     */
    @Override
    public void injectFoxAppMemoApp(FoxAppMemoApp foxAppMemoApp) {
    }

    @Override
    public void injectPackageChangeReceiver(PackageChangeReceiver packageChangeReceiver) {
      // Delegates to the private helper, which fills the receiver's fields from root-scope
      // singletons.
      injectPackageChangeReceiver2(packageChangeReceiver);
    }

    @Override
    public void injectRatingActionReceiver(RatingActionReceiver ratingActionReceiver) {
      injectRatingActionReceiver2(ratingActionReceiver);
    }

    /**
     * Returns an empty set, so no flag is contributed to the fragment context behaviour this hook
     * controls.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on every call. Each retained-activity component made from it keeps a pointer
      // back to this root.
      return new ActivityRetainedCBuilder(componentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their own scope, but ServiceCImpl exposes no bindings beyond its link to the
      // root.
      return new ServiceCBuilder(componentImpl);
    }

    /**
     * Every receiver instance gets the same AppRepository because its provider is cached. The
     * first receiver injected may trigger creation of the database and repository on the calling
     * thread.
     */
    private PackageChangeReceiver injectPackageChangeReceiver2(PackageChangeReceiver instance) {
      PackageChangeReceiver_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      return instance;
    }

    /**
     * Same injection as the package-change receiver. Both receivers write through one repository
     * instance.
     */
    private RatingActionReceiver injectRatingActionReceiver2(RatingActionReceiver instance) {
      RatingActionReceiver_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      return instance;
    }

    /**
     * One class serves every root binding. The id chosen in initialize selects which constructor
     * runs, and DoubleCheck around it makes that run happen once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl componentImpl;

      /**
       * Fixed at construction. Valid values are 0 to 3; any other value reaches the default
       * branch.
       */
      private final int id;

      SwitchingProvider(ComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a fresh object. Caching comes only from the DoubleCheck wrapper, so
        // calling this provider directly, without the wrapper, would create duplicates.
        switch (id) {
          case 0: // com.taltato.foxappmemo.data.repository.AppRepository 
          // The repository gets both the database and two DAOs taken from it, all backed by the
          // single cached database.
          return (T) new AppRepository(componentImpl.provideDatabaseProvider.get(), componentImpl.appDao(), componentImpl.tagDao());

          case 1: // com.taltato.foxappmemo.data.db.AppDatabase 
          // The application context comes from the module supplied to the builder, never from an
          // activity, so the database does not hold onto any screen.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));

          case 2: // com.taltato.foxappmemo.data.repository.InstalledAppsRepository 
          // Needs only the application context; it does not touch the database.
          return (T) new InstalledAppsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));

          case 3: // com.taltato.foxappmemo.packagewatch.PackageReconciler 
          // Depends on the cached repository, so building the reconciler can cascade into building
          // the repository and then the database if neither exists yet.
          return (T) new PackageReconciler(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), componentImpl.appRepositoryProvider.get());

          // Reached only when an id in initialize has no matching case here, which would be a
          // wiring mismatch and not a runtime data condition.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the saved-state holder required before a retained-activity component can be built.
  private static final class ActivityRetainedCBuilder implements FoxAppMemoApp_HiltComponents.ActivityRetainedC.Builder {
    private final ComponentImpl componentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException if savedStateHandleHolder(...) was not called first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(componentImpl, savedStateHandleHolder);
    }
  }

  // Scope that outlives individual activity instances. It caches only its lifecycle object and
  // creates activity-level builders.
  private static final class ActivityRetainedCImpl extends FoxAppMemoApp_HiltComponents.ActivityRetainedC {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(ComponentImpl componentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.componentImpl = componentImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached per retained component, so every getActivityRetainedLifecycle() call on the same
      // component returns one instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(componentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from here shares this retained scope and the root.
      return new ActivityCBuilder(componentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0; later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Mirrors the root's switching provider but covers a single binding, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl componentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(ComponentImpl componentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle factory takes no arguments, so this scope needs nothing from its parents
          // to produce it.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 means initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Requires the concrete Activity before build(). It carries the root and retained scopes down to
  // ActivityCImpl.
  private static final class ActivityCBuilder implements FoxAppMemoApp_HiltComponents.ActivityC.Builder {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities are rejected here rather than at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(componentImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity scope. It injects MainActivity and hands out view-model, fragment and view builders
  // that all share its parents.
  private static final class ActivityCImpl extends FoxAppMemoApp_HiltComponents.ActivityC {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Every call pairs the key map with a fresh ViewModelCBuilder, so each view model later
      // created through this factory gets its own view-model component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(componentImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Wraps the string-keyed map so that lookups by Class resolve against the three class-name
      // keys below.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder per call. The caller must still supply both a SavedStateHandle and a
      // ViewModelLifecycle before build().
      return new ViewModelCBuilder(componentImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment component shares this activity component, which is how fragments reuse the
      // activity's view-model factory.
      return new FragmentCBuilder(componentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(componentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Both fields come from root singletons, so the activity and any view model see the same
     * installed-apps repository, and the activity and receivers share the reconciler's repository.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectInstalledAppsRepository(instance, componentImpl.installedAppsRepositoryProvider.get());
      MainActivity_MembersInjector.injectPackageReconciler(instance, componentImpl.packageReconcilerProvider.get());
      return instance;
    }

    Map keySetMapOfClassOfObjectAndBooleanBuilder() {
      // Registers three view-model keys by class-name string, each with the Boolean that its key
      // module supplies. A view model absent from this map has no key registered here.
      return MapBuilder.<String, Boolean>newMapBuilder(3).put(AddEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddEditViewModel_HiltModules.KeyModule.provide()).put(InstalledAppsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InstalledAppsViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).build();
    }
  }

  // Needs both a saved-state handle and a lifecycle, and each value is null-checked as it is set.
  private static final class ViewModelCBuilder implements FoxAppMemoApp_HiltComponents.ViewModelC.Builder {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle. AddEditViewModel reads this exact handle, so it must belong to the
      // view model being created.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Both requirements are checked in turn, so a missing lifecycle fails even when the handle
      // was set.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(componentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One instance per view-model creation. It keeps the saved-state handle because
  // AddEditViewModel's constructor needs it.
  private static final class ViewModelCImpl extends FoxAppMemoApp_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    Provider<AddEditViewModel> addEditViewModelProvider;

    Provider<InstalledAppsViewModel> installedAppsViewModelProvider;

    /**
     * These three providers are not wrapped in DoubleCheck, so each get() constructs a new view
     * model instead of returning a cached one.
     */
    Provider<MainViewModel> mainViewModelProvider;

    ViewModelCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 2 must line up with the cases in this scope's SwitchingProvider. The diamond lets
      // each provider take its field's type.
      this.addEditViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.installedAppsViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.mainViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Lookup by Class against class-name keys. Each value is a provider, so a view model is
      // built only when its entry is fetched and get() is called.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so none of the three view models needs an assisted factory.
      return Collections.<Class<?>, Object>emptyMap();
    }

    Map hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      // The raw casts let typed providers sit in a map of Provider<ViewModel>. Keys use the same
      // class names as the activity's key map, so the two maps line up.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(AddEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addEditViewModelProvider)).put(InstalledAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) installedAppsViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).build();
    }

    /**
     * Resolves view models from this scope's saved-state handle plus root singletons. It holds the
     * parent references that the cases read.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl componentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.taltato.foxappmemo.ui.screen.addedit.AddEditViewModel 
          // Combines two shared repositories, the application context and this component's own
          // saved-state handle, so each add/edit view model sees only its own saved state.
          return (T) new AddEditViewModel(componentImpl.appRepositoryProvider.get(), componentImpl.installedAppsRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 1: // com.taltato.foxappmemo.ui.screen.installedapps.InstalledAppsViewModel 
          // Needs only the shared installed-apps repository.
          return (T) new InstalledAppsViewModel(componentImpl.installedAppsRepositoryProvider.get());

          case 2: // com.taltato.foxappmemo.ui.screen.main.MainViewModel 
          // Reads through the shared app repository, so changes written by receivers or other view
          // models go to the same instance.
          return (T) new MainViewModel(componentImpl.appRepositoryProvider.get());

          // Any id outside 0 to 2 means initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the fragment and carries all three parent scopes into FragmentCImpl.
  private static final class FragmentCBuilder implements FoxAppMemoApp_HiltComponents.FragmentC.Builder {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(componentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment scope. It adds no bindings of its own and delegates view-model lookups to its
  // activity.
  private static final class FragmentCImpl extends FoxAppMemoApp_HiltComponents.FragmentC {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Reuses the activity's factory, so a fragment sees the same three view-model keys and gets
      // a fresh view-model component per creation.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Carries this fragment scope along with all its parents down to views hosted in the
      // fragment.
      return new ViewWithFragmentCBuilder(componentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Needs the hosting View before build(). It keeps the fragment scope so the view component links
  // to it.
  private static final class ViewWithFragmentCBuilder implements FoxAppMemoApp_HiltComponents.ViewWithFragmentC.Builder {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(componentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds only links to its four parent scopes and exposes no bindings.
  private static final class ViewWithFragmentCImpl extends FoxAppMemoApp_HiltComponents.ViewWithFragmentC {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Same as the fragment-hosted view builder, but the view hangs directly off the activity scope.
  private static final class ViewCBuilder implements FoxAppMemoApp_HiltComponents.ViewC.Builder {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(ComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(componentImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Links back to the activity, retained and root scopes only. It provides nothing of its own.
  private static final class ViewCImpl extends FoxAppMemoApp_HiltComponents.ViewC {
    private final ComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Requires the Service instance, null-checked on entry, before creating the service scope.
  private static final class ServiceCBuilder implements FoxAppMemoApp_HiltComponents.ServiceC.Builder {
    private final ComponentImpl componentImpl;

    private Service service;

    private ServiceCBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FoxAppMemoApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(componentImpl, service);
    }
  }

  // Keeps only the root reference. Services reach no singletons through it beyond what the root
  // itself offers.
  private static final class ServiceCImpl extends FoxAppMemoApp_HiltComponents.ServiceC {
    private final ComponentImpl componentImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(ComponentImpl componentImpl, Service serviceParam) {
      this.componentImpl = componentImpl;


    }
  }
}
