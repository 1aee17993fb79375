#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): copies src/main/java less excluded-sources.txt into target/src-filtered
# (argument "true" copies every file) with the stubs/ folders beside them, unpacks the AARs of target/aar onto the class path and makes R and the resource APK
# with Debian's aapt (BUILD-NOTES.md).
set -e
T=target
ALL=${1:-false}
rm -rf $T/src-filtered; mkdir -p $T/src-filtered
cp -r src/main/java/. $T/src-filtered/
# each folder of stubs/ is one outside thing, its files laid out by package
for d in stubs/*/; do [ -d "$d" ] && cp -r "$d". $T/src-filtered/; done
if [ "$ALL" != "true" ]; then
  (cd $T/src-filtered && grep -v '^#' ../../excluded-sources.txt | sed '/^$/d' | xargs -r rm -f)
fi
rm -rf $T/aar-res $T/generated-sources/r $T/classes; mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$n.aar)
  # the old support library: classes only (its resources repeat androidx.core's under other formats)
  case $n in *support-compat*) rm -rf $d/res;; esac
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aar/$n/classes.jar -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    cp -r $d/res $T/aar-res/$n
    find $T/aar-res/$n -path '*values*' -name '*.xml' | xargs -r sed -i -E 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g'
    find $T/aar-res/$n -path '*layout*' -name '*.xml' | xargs -r sed -i -E 's#"@id/#"@+id/#g'
    S="$S -S $T/aar-res/$n"
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1)
    P="$P:$pkg"
  fi
done
P="$P:com.prilevio:com.prilevio.common:app:org.obadaso:com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuikit.timcommon"
P="$P:com.tencent.qcloud.tuikit.tuiconversation:com.tencent.qcloud.tuicore:app.theme"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
# R_2 is the same table under another class name
for p in com/tencent/qcloud/tuikit/tuichat com/tencent/qcloud/tuikit/tuiconversation com/tencent/qcloud/tuicore; do
  f=$T/generated-sources/r/$p/R.java
  [ -f $f ] && sed 's/public final class R {/public final class R_2 {/' $f > $T/generated-sources/r/$p/R_2.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.prilevio.app\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
