/*
 * Stand-in for the macOS sandbox open/save panel, which these machines lack. It acts as a user
 * who accepts what the panel first offers, worked out from the call's arguments: a save gives
 * the initial directory + base name (+ the first suffix); an open gives the first matching entry
 * of the initial directory, or all of them with multiple selection. It never returns null.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

static int compareNames(const void *a, const void *b) {
  return strcmp(*(char * const *)a, *(char * const *)b);
}

/* Whether the name ends with "." and one of the suffixes, ignoring case; any name when there are none. */
static int matchesSuffix(JNIEnv *env, const char *name, jobjectArray suffixes) {
  if (suffixes == NULL)
    return 1;
  size_t nameLength = strlen(name);
  jsize count = (*env)->GetArrayLength(env, suffixes);
  int matches = 0;
  for (jsize i = 0; i < count && !matches; i++) {
    jstring js = (jstring)(*env)->GetObjectArrayElement(env, suffixes, i);
    const char *suffix = (*env)->GetStringUTFChars(env, js, NULL);
    size_t suffixLength = strlen(suffix);
    matches = nameLength > suffixLength && name[nameLength - suffixLength - 1] == '.'
      && strcasecmp(name + nameLength - suffixLength, suffix) == 0;
    (*env)->ReleaseStringUTFChars(env, js, suffix);
  }
  return matches;
}

static jobjectArray toArray(JNIEnv *env, char **paths, int count) {
  jclass stringClass = (*env)->FindClass(env, "java/lang/String");
  jobjectArray result = (*env)->NewObjectArray(env, count, stringClass, NULL);
  for (int i = 0; i < count; i++)
    (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, paths[i]));
  return result;
}

static const char *chars(JNIEnv *env, jstring s) {
  return s == NULL ? NULL : (*env)->GetStringUTFChars(env, s, NULL);
}

JNIEXPORT jobjectArray JNICALL Java_com_t4l_mac_jni_MacSandboxFileChooser_showDialogNative(
    JNIEnv *env, jobject self, jboolean showOpenDialog, jstring title, jstring prompt,
    jboolean allowDirectories, jboolean allowFiles, jboolean allowMultipleSelection,
    jstring baseName, jstring initialDirectory, jobjectArray suffixes) {
  const char *titleChars = chars(env, title), *promptChars = chars(env, prompt);
  const char *base = chars(env, baseName), *dirPath = chars(env, initialDirectory);
  fprintf(stderr, "stand-in panel: %s, title \"%s\", prompt %s, directory %s\n",
      showOpenDialog ? "Open" : "Save", titleChars ? titleChars : "",
      promptChars ? promptChars : "(null)", dirPath ? dirPath : "");

  char **paths = NULL;
  int count = 0;
  DIR *dir = opendir(dirPath ? dirPath : "");
  if (dir == NULL) {
    paths = malloc(sizeof(char *));
    paths[count++] = strdup("NO PERMISSION");
  } else if (!showOpenDialog) {
    if (base != NULL && base[0] != '\0') {
      const char *suffix = NULL;
      jstring js = NULL;
      if (suffixes != NULL && (*env)->GetArrayLength(env, suffixes) > 0) {
        js = (jstring)(*env)->GetObjectArrayElement(env, suffixes, 0);
        suffix = (*env)->GetStringUTFChars(env, js, NULL);
      }
      paths = malloc(sizeof(char *));
      paths[0] = malloc(strlen(dirPath) + strlen(base) + (suffix ? strlen(suffix) : 0) + 3);
      sprintf(paths[0], "%s/%s%s%s", dirPath, base, suffix ? "." : "", suffix ? suffix : "");
      count = 1;
      if (suffix != NULL)
        (*env)->ReleaseStringUTFChars(env, js, suffix);
    }
  } else {
    struct dirent *entry;
    int capacity = 0;
    while ((entry = readdir(dir)) != NULL) {
      if (entry->d_name[0] == '.')
        continue;
      char *path = malloc(strlen(dirPath) + strlen(entry->d_name) + 2);
      sprintf(path, "%s/%s", dirPath, entry->d_name);
      struct stat st;
      int offered = stat(path, &st) == 0
        && ((S_ISDIR(st.st_mode) && allowDirectories)
          || (S_ISREG(st.st_mode) && allowFiles && matchesSuffix(env, entry->d_name, suffixes)));
      if (!offered) {
        free(path);
        continue;
      }
      if (count == capacity) {
        capacity = capacity * 2 + 8;
        paths = realloc(paths, capacity * sizeof(char *));
      }
      paths[count++] = path;
    }
    qsort(paths, count, sizeof(char *), compareNames);
    if (count > 1 && !allowMultipleSelection) {
      for (int i = 1; i < count; i++)
        free(paths[i]);
      count = 1;
    }
  }
  if (dir != NULL)
    closedir(dir);

  jobjectArray result = toArray(env, paths, count);
  for (int i = 0; i < count; i++)
    free(paths[i]);
  free(paths);
  if (titleChars) (*env)->ReleaseStringUTFChars(env, title, titleChars);
  if (promptChars) (*env)->ReleaseStringUTFChars(env, prompt, promptChars);
  if (base) (*env)->ReleaseStringUTFChars(env, baseName, base);
  if (dirPath) (*env)->ReleaseStringUTFChars(env, initialDirectory, dirPath);
  return result;
}
