#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs copied to target/aars, puts their
# classes in target/classes and links their res/ with the app's through Debian's aapt, which
# writes R and the resource apk that Robolectric reads (named in test_config.properties).
set -e
t=target; rm -rf $t/aar-x; mkdir -p $t/aar-x $t/classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar-x/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -J $t/generated-sources/r -F $t/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" garbedor.update.download.onlinedrivinglicence \
  > $t/classes/com/android/tools/test_config.properties
